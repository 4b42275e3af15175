/*
 * Names the local database, its schema version, and the tables and columns used to store bouquets,
 * channels, bouquet and profile links to channels, versioning rows, app settings, customer data
 * and viewer profiles. Like Constants, these are implicit static finals, inlined into the code
 * that reads them. Many tables reuse generic column names such as id, status, name and
 * created_datetime, so SQL that joins tables must qualify columns with the table name.
 */
package com.ib.qezyplay.Constants;

public interface DBConstants {
        String  DATABASE_NAME = "tradmin_newqezy";

        String  DOWNLOAD_URL = "https://tvservice.example/wp-content/upload";

        /**
         * Schema version of the local database, held as an int unlike the string constants around
         * it.
         */
        public int DATABSE_VERSION = 2;

        /**
         * Log tags that separate insert, read and helper messages in the log output.
         */
        String  LOGTAG_INSERT_INFO = "InsertInfo";
        String  LOGTAG_GETINFO = "GetInfo";
        String  LOGTAG_DATABASE_HELPER = "DataBaseHelper";

        // DB - Table Names
        String  TABLE_NAME_BOUQUETS = "bouquets";
        /**
         * The two link tables hold a bouquet or profile id alongside a channel id, tying channels
         * to bouquets and to profiles.
         */
        String  TABLE_NAME_CHANNEL = "channels";
        String  TABLE_NAME_VERSION = "versionings";
        String  TABLE_NAME_BOUQUETS_VS_CHANNEL = "bouquet_vs_channels";
        String  TABLE_NAME_APP_SETTINGS = "app_settings";
        String  TABLE_NAME_CUSTOMER_INFO = "wp_users";
        String  TABLE_NAME_PROFILES = "profiles";
        String  TABLE_NAME_PROFILES_VS_CHANNEL = "profile_vs_channels";


        // DB - Table App-settings - Fields
        String  APP_SETTINGS_ID = "id";
        /**
         * Several setting column names contain hyphens or spaces (about-us, change password,
         * mysubscription list), so SQL must quote them as identifiers.
         */
        String  APP_SETTINGS_ABOUT_US = "about-us";
        String  APP_SETTINGS_ALARAM_SETTINGS = "alaram_setting";
        String  APP_SETTINGS_FEEDBACK_FORM = "feedback_form";
        String  APP_SETTINGS_LANGUAGE = "language";
        String  APP_SETTINGS_MY_ACCOUNT = "my-account";
        String  APP_SETTINGS_THEME_SETTINGS = "theme-setting";
        String  APP_SETTINGS_SUB_TITTLE = "sub-title";
        String  APP_SETTINGS_CONTACT_FORM = "contact_form";
        String  APP_SETTINGS_CHANGE_PASSWORD = "change password";
        String  APP_SETTINGS_LOGOUT = "logout";
        String  APP_SETTINGS_MYSUBSCRIPRION_LIST = "mysubscription list";

        // DB - Table Channels - Fields
        String  CHANNEL_ID = "id";
        String  CHANNEL_NAME = "name";
        /**
         * A channel row carries several address columns (Url, downloadUrl, vodUrl, short_vodUrl)
         * and three script columns next to them.
         */
        String  CHANNEL_PRIRONO_URL = "Url";
        String  CHANNEL_DOWNLOAD_URL ="downloadUrl";

        String  CHANNEL_OCTO_JS = "octo_js";

        /**
         * Nine image columns, one per size or screen-density variant.
         */
        String  CHANNEL_IMAGE_X_URL = "imageUrl";
        String  CHANNEL_IMAGE_2X_URL = "image2xUrl";
        String  CHANNEL_IMAGE_3X_URL = "image3xUrl";
        String  CHANNEL_IMAGE_LDPI_URL = "imageldpiUrl";
        String  CHANNEL_IMAGE_MDPI_URL = "imagemdpiUrl";
        String  CHANNEL_IMAGE_HDPI_URL = "imagehdpiUrl";
        String  CHANNEL_IMAGE_XHDPI_URL = "imagexhdpiUrl";
        String  CHANNEL_IMAGE_XXHDPI_URL = "imagexxhdpiUrl";
        String  CHANNEL_IMAGE_XXXHDPI_URL = "imagexxxhdpiUrl";

        String  CHANNEL_VOD_JS = "vod_octo_js";
        String  CHANNEL_VOD_URL = "vodUrl";
        String  CHANNEL_SHORT_VOD_JS = "short_vod_octo_js";
        String  CHANNEL_SHORT_VOD_URL = "short_vodUrl";
        String  CHANNEL_STATUS = "status";
        String  CHANNEL_META_DATA = "meta_data";
        String  CHANNEL_META_DESCRIPTION = "meta_description";
        String  CHANNEL_CREATE_DATE_TIME = "created_datetime";
        String  CHANNEL_UPDATE_DATE_TIME = "updated_datetime";
        String  CHANNEL_ISVOD = "is_vod";
        String  CHANNEL_CATEGORY = "category";

        // DB - Table bouquets - Fields
        String  BOUQUETS_ID = "id";
        String  BOUQUETS_NAME = "name";
        /**
         * Bouquets use the same nine image column names as channels, so a join over both tables
         * must qualify each one.
         */
        String  BOUQUETS_IMAGE_X_URL = "imageUrl";
        String  BOUQUETS_IMAGE_2X_URL = "image2xUrl";
        String  BOUQUETS_IMAGE_3X_URL = "image3xUrl";
        String  BOUQUETS_IMAGE_LDPI_URL = "imageldpiUrl";
        String  BOUQUETS_IMAGE_MDPI_URL = "imagemdpiUrl";
        String  BOUQUETS_IMAGE_HDPI_URL = "imagehdpiUrl";
        String  BOUQUETS_IMAGE_XHDPI_URL = "imagexhdpiUrl";
        String  BOUQUETS_IMAGE_XXHDPI_URL = "imagexxhdpiUrl";
        String  BOUQUETS_IMAGE_XXXHDPI_URL = "imagexxxhdpiUrl";
        String  BOUQUETS_IMAGE_DOWNLOAD_URL ="downloadUrl";
        String  BOUQUETS_STATUS = "status";
        String  BOUQUETS_META_DATA = "meta_data";
        String  BOUQUETS_META_DESCRIPTION = "meta_description";
        String  BOUQUETS_CREATE_DATE_TIME = "created_datetime";
        String  BOUQUETS_UPDATE_DATE_TIME = "updated_datetime";
        String  BOUQUET_PRIORITY="priority";
        String  BOUQUET_VOD_STATUS = "is_vod";
        String  BOUQUETS_IS_FREE = "is_free";

        // DB - Table Bouquet vs Channels - Fields
        String  BOUQUETS_VS_CHANNEL_ID = "id";
        String  BOUQUETS_VS_CHANNEL_BOUQUETS_ID = "bouquet_id";
        String  BOUQUETS_VS_CHANNEL_CHANNEL_ID = "channel_id";
        String  BOUQUET_VS_CHANNEL_STATUS = "status";
        String  BOUQUETS_VS_CHANNEL_CREATE_DATE_TIME = "created_datetime";
        /**
         * This column is camel case, unlike created_datetime, so the two timestamp names cannot be
         * built from one pattern.
         */
        String  BOUQUETS_VS_CHANNEL_UPDATED_DATE_TIME = "updatedDatetime";

        // DB - Table versioning - Fields
        String  VERSIONING_ID = "id";
        String  VERSIONING_VERSION = "version";
        String  VERSIONING_TABLE_NAME = "tablename";

        // DB - Table User data - Fields
        String  CUSTOMER_INFO_ID = "ID";
        String  CUSTOMER_INFO_USER_LOGIN = "user_login";
        String  CUSTOMER_INFO_USER_NICENAME = "user_nicename";
        String  CUSTOMER_INFO_USER_EMAIL = "user_email";
        String  CUSTOMER_INFO_DISPLAY_NAME = "display_name";
        String  CUSTOMER_INFO_PHONE = "phone";
        String  CUSTOMER_INFO_USER_REGISTERED_IP = "user_registered_ip";
        String  CUSTOMER_INFO_USER_PASS = "user_pass";
        String  CUSTOMER_INFO_USER_ACTIVATION_KEY = "user_activation_key";
        String  CUSTOMER_INFO_USER_REGISTERED = "user_registered";
        String  CUSTOMER_INFO_USER_URL = "user_url";

        /**
         * The constant named USER_INFO maps to a column named user_status.
         */
        String  CUSTOMER_INFO_USER_INFO = "user_status";

        // DB - Table Profiles - Fields
        String  PROFILES_ID = "id";
        String  PROFILES_NAME = "name";
        String  PROFILES_IMAGE_NAME = "profileImage";
        String  PROFILES_IMAGE_DOWNLOAD_URL = "downloadurl";
        /**
         * The column text pUserId is the same as Constants.P_USER_ID, and pServerId is stored
         * alongside the local id column.
         */
        String  PROFILES_USER_ID ="pUserId";
        String  PROFILES_FAVOURITE_CHANNEL="favouriteChannel";
        String  PROFILES_UNLOCK="unlock";
        String  PROFILES_CREATED_TIME = "created_datetime";
        String  PROFILES_UPDATED_TIME = "updated_datetime";
        String  PROFILES_SERVER_SIDE_ID="pServerId";

        // DB - Table Profiles vs Channels - Fields
        String  PROFILES_VS_CHANNEL_ID = "id";
        /**
         * Besides its own id, each link row has a pcCreatedId column plus the channel and profile
         * ids it joins.
         */
        String  PROFILES_VS_CHANNEL_COMBINATION_ID = "pcCreatedId";
        String  PROFILES_VS_CHANNEL_CHANNEL_ID="channel_id";
        String  PROFILES_VS_CHANNEL_PROFILE_ID = "profile_id";
        String  PROFILES_VS_CHANNEL_CREATE_TIME = "created_datetime";
        String  PROFILES_VS_CHANNEL_UPDATE_TIME = "updated_datetime";
}
