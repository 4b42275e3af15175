/*
 * Collects the app's shared string constants: server base addresses and the endpoint URLs built
 * from them, user-facing error and dialog texts, field names used as keys in request and response
 * payloads, and regular expressions for input checks. As interface fields they are implicitly
 * public, static and final. Each is a compile-time constant, so code that reads them gets the
 * value copied in when it is compiled, and callers must be rebuilt after a change.
 */
package com.ib.qezyplay.Constants;

public interface Constants {

        /**
         * Most endpoints below are built from one of these three bases, which differ only by host,
         * so moving a service means changing the base that its URLs use.
         */
        String SERVER_MAIN_URL = "https://api.tvservice.example";

        String SUB_SERVER_MAIN_URL = "https://tvservice.example";

        String SUB_2_SERVER_MAIN_URL = "https://admin.tvservice.example";


        /**
         * User-facing messages are plain literals here rather than resources, so they are not
         * translated per locale.
         */
        String ERROR_MESSAGE = "Due to slow network, cannot play ,Please try again later";
        String NO_INTERNET_MESSAGE = "Please check your internet and try again";
        String NO_SUBSCRIPTION_MESSAGE = "Please subscribe to view this Channel LIVE";
        String NO_STREAM_MESSAGE = "Stream not available, Please try again later";
        String NO_MEDIA_MESSAGE = "We are experiencing temporary network issues. Please try again after some time";
        String DIALOG_BUTTON = "OK";
        String ALERT_MESSAGE = "Alert Message";

        String DEFAULT_URL = "prirono://streams.prirono.net/tvprovider/vod/QP/ib-ch0.mp4";


        /**
         * Ends in a slash, so a file name can be appended directly to form a download address.
         */
        String PROFILE_IMAGE_DOWNLOAD =SERVER_MAIN_URL+"/api/LocalStorages/profiles/download/";

        String URL_TO_GET_PUBLIC_IP = "https://ifcfg.me/ip";


        /**
         * Keys of the analytics payload; several use web-page names such as browser_name,
         * page_title and page_id, so the app and channel are reported under those field names.
         */
        String STATE_vod ="state";
        String CITY_vod = "city";
        String IP_TO_vod = "ip_address";
        String GEO_INFO_STATUS_vod = "geo_info_status";
        String OS_NAME_vod  ="os_name";
        String OS_VERSION_vod  ="os_version";
        String APP_NAME_vod  ="browser_name";
        String APP_VERSION_vod  ="browser_version";
        String CHANNEL_NAME_vod = "page_title";
        String CHANNEL_META_vod="page_name";
        String CHANNEL_ID_vod = "page_id";
        String SESSION_ID_vod ="session_id";
        String PLAY_vod ="play";
        String USER_ID_VOD = "user_id";
        String USER_NAME_VOD = "user_name";
        String PAGE_REFERENCE_vod="page_referer";
        String LATITUDE_vod  =  "";
        String LONGITUDE_vod ="";
        String DEVICE_vod ="device";


        /**
         * Login keys: the user's email address is sent under the key held by USER_NAME.
         */
        String PASSWORD = "password";
        String USER_NAME = "email";


        String SERVER_URL_TO_STREAM_CHECK = Constants.SUB_SERVER_MAIN_URL +"/api/channel_stream_statuses?filter=%7B%22fields%22%3A%7B%22status%22%3A%22true%22%7D%2C%22where%22%3A%7B%22channel_id%22%3A%22\"+CHANNEL_ID+\"%22%7D%7D";
        /**
         * Field names for stream-status records: the channel id and its status value.
         */
        String CHANNEL_ID_STREAM = "channel_id";
        String CHANNEL_STREAM_STATUS = "status";



        /**
         * Several keys here repeat text used elsewhere (channel_id, user_id, name), so picking one
         * constant over another changes nothing at runtime.
         */
        String PROFILES_CHANNEL_ID ="channel_id";
        String PROFILE_USER_ID ="user_id";
        String PROFILE_S_ID ="profile_id";
        String P_USER_ID = "pUserId";

        String PROFILE_NAME ="name";
        String PROFILE_IMAGE_SOURCE="image";



        /**
         * Analytics go to two hosts: the main API and an endpoint on the secondary base whose
         * action is fixed in the query string.
         */
        String SERVER_URL_TO_POST_ANALYTICS = Constants.SERVER_MAIN_URL +"/api/visitors_infos/analytics";
        String SERVER_URL_TO_POST_ANALYTICS_TOKEN =Constants.SUB_SERVER_MAIN_URL+"/mobile_detect/updatesessionbyapp.php?action=addanalytics";
        String SERVER_URL_TO_POST_REG_DATA = Constants.SERVER_MAIN_URL +"/api/Customers/register";
        String SERVER_URL_TO_GET_USER_ID = Constants.SERVER_MAIN_URL +"/api/Customers";
        String SERVER_URL_TO_FEEDBACK = Constants.SERVER_MAIN_URL +"/api/user_feedbacks";
        String SERVER_URL_TO_CONTACT_US = Constants.SERVER_MAIN_URL +"/api/user_contacts";



        /**
         * These three are full literals rather than built from a base constant, so changing
         * SERVER_MAIN_URL or SUB_SERVER_MAIN_URL does not move them.
         */
        String SERVER_URL_TO_GET_PRIVACY_POLICY = "http://api.tvservice.example/static-app/Privacy_Policy.htm";

        String SERVER_URL_TO_GET_TERMS_OF_SERVICE = "http://api.tvservice.example/static-app/Terms_of_Service.htm";

        String URL_To_GET_BOQUET_IMAGE = "http://tvservice.example/wp-content/uploads/";


        /**
         * Facebook sign-in posts to this address; the keys below name its fields.
         */
        String SEVER_URL_TO_FACE_BOOK = Constants.SERVER_MAIN_URL +"/api/Customers/facebookAuth";
        String FACEBOOK_PASSWORD = "password";
        String FACEBOOK_PHONE = "phone";
        String FACEBOOK_EMAIL ="email";
        String FACEBOOK_USERNMAE="username";
        String FACEBOOK_TYPE= "type";




        /**
         * The updating address ends in where=, so a caller must append an encoded condition before
         * sending.
         */
        String LOGIN_SESSION_GETTING =Constants.SERVER_MAIN_URL +"/api/wp_usermeta/usermetaGet";
        String LOGIN_SESSION_UPDATING =Constants.SERVER_MAIN_URL +"/api/wp_usermeta/upsertWithWhere?where=";


        /**
         * Registration keys; the phone number has two key names, phone and ph.
         */
        String REGISTERED_IP = "ipaddress";
        String IP = "ip";
        String USER_NAME_REG="username";
        String EMAIL_REG="email";
        String PASSWORD_REG = "password";
        String COUNTRY_CODE_REG="countryCode";
        String PHONE_REG = "phone";
        String PHONE_REG_2 = "ph";
        String COUNTRY_NAME_REG="country";
        String BOUNUS_CODE_REG="promocode";


        String RESET_PASS = "password";
        String EMAIL_FORGOT_PASS = "email";


        String SERVER_URL_TO_POST_FORGOT_DATA =Constants.SERVER_MAIN_URL +"/api/Customers/reset";
        String SERVER_URL_TO_POST_LOGIN_DATA = Constants.SERVER_MAIN_URL +"/api/Customers/login";
        String SERVER_URL_TO_GET_PROFILE_IMAGES = Constants.SERVER_MAIN_URL +"/api/profile_images";

        String SERVER_URL_TO_RESET_PASS = Constants.SERVER_MAIN_URL +"/api/Customers";
        /**
         * Ends in access_token=, so the session token is appended to form the logout request.
         */
        String SERVER_URL_TO_LOGOUT =Constants.SERVER_MAIN_URL +"/api/Customers/logout?access_token=";

        /**
         * The filter query value is already percent-encoded, so the address is used as is; editing
         * the filter means encoding it again.
         */
        String SERVER_URL_TO_GET_BOUQUET_LIST= Constants.SERVER_MAIN_URL +"/api/Bouquets?filter=%7B%22where%22%3A%7B%22status%22%3A%221%22%7D%2C%22order%22%3A%22priority%20ASC%22%7D";
        String SERVRE_URL_TO_GET_DAILY_SYNC =Constants.SERVER_MAIN_URL +"/api/DataSyncs/checkUpdates";
        String SERVER_URL_TO_MY_SUBSCRIPTION = Constants.SERVER_MAIN_URL +"/api/wp_pmpro_memberships_users";
        String SERVER_URL_TO_GET_ABOUTUS =Constants.SERVER_MAIN_URL +"/static-app/aboutusnew.html";
        String SERVER_URL_TO_ADD_CHANNELS = Constants.SERVER_MAIN_URL +"/api/profile_vs_channels";
        String SERVER_URL_TO_DELETE_PROFILES = Constants.SERVER_MAIN_URL +"/api/profiles";
        String SERVER_URL_TO_ADD_PROFILES =Constants.SERVER_MAIN_URL +"/api/profiles";
        /**
         * Keys for device registration with the admin host; note that APP holds user_status while
         * APPSTATUS_FCM holds app.
         */
        String FCMTOKEN_FCM = "device_id";
        String UNIQUEID_FCM="unique_id";
        String APP="user_status";
        String APPSTATUS_FCM = "app";
        String USERID_FCM= "user_id";
        String SERVER_URL_TO_SEND_FCM_TOKEN = Constants.SUB_2_SERVER_MAIN_URL+"/webservices/api.php?request=registerdevices";


        /**
         * Same text as SERVER_URL_TO_GET_USER_ID (SERVER_MAIN_URL plus /api/Customers) but written
         * out, so it will not follow a change to the base.
         */
        String SERVER_URL_TO_EditProfile = "https://api.tvservice.example/api/Customers";
        /**
         * The access token is read from a field named id.
         */
        String ACCESS_TOKEN = "id";
        String USER_ID = "user_id";

        String STATUS = "status";
        String ACTION="action";


        String PROFILE_RENMAE = "name";


        String KEYS_SESSION= "keysArray";

        String USER_ID_SESSION = "user_id";
        String META_KEY_SESSION = "meta_key";
        String META_VALUE = "meta_value";


        /**
         * Ends in a question mark so query parameters can be appended directly.
         */
        String SESSION_KEY_SERVICES = Constants.SERVER_MAIN_URL+"/api/wp_usermeta/findOne?";



        String PAGE_URL = "page_url";


        String COUNTRY_CODE = "countryCode";
        /**
         * Like the bouquet list address, the filter here is pre-encoded and must be encoded again
         * if changed.
         */
        String FORCE_UPDATE = Constants.SERVER_MAIN_URL+ "/api/app_parameters?filter=%7B%22where%22%3A%7B%22or%22%3A%5B%7B%22device%22%3A0%7D%2C%7B%22device%22%3A2%7D%5D%7D%7D";

        String ACCESS_TOKEN_VOD="access_token";



        /**
         * Username: 4 to 15 letters, digits or underscores, not starting with an underscore; ab_1
         * passes, _abc and abc fail.
         */
        String pattern_username="^(?!_)[A-Za-z0-9_]{4,15}$";
        /**
         * International phone: a plus sign, then 7 to 15 digits, each but the last optionally
         * followed by one space; +44 20 1234 5678 passes with 12 digits.
         */
        String pattern_phone="^\\+(?:[0-9] ?){6,14}[0-9]$";
        /**
         * Alternative phone form: optional plus with one optional dash or space, optional 0,
         * optional 91, then a 7, 8 or 9 and nine more digits; 9876543210 passes.
         */
        String pattern_phone1="^(\\+[\\-\\s]?)?[0]?(91)?[789]\\d{9}$";
        /**
         * Password: any 8 to 16 characters, with no class requirements.
         */
        String pattern_password="^.{8,16}$";
        String pattern_email = "^[A-Za-z0-9._%+!#$%&\u00c2\u2019*+/=?^_`{|}~\\-]+@[A-Za-z0-9.\\-]+\\.[A-Za-z]*$";
        String pattern_email1 = "^[a-zA-Z0-9.!#$%&\u00c2\u2019*+/=?^_`{|}~-]+@[a-zA-Z0-9-]+.[a-zA-Z0-9]+(?:\\.[a-zA-Z0-9-]+)*$";

}
