/*
 * Opens the Home tab for a logged-in customer over the seeded catalogue and checks what the
 * bouquet grid, a bouquet's channel list, the category strip and the search box show. The h1200dp
 * qualifier gives a tall screen; shown reads only the rows that are laid out as children, so the
 * full lists must fit. Tapping a bouquet swaps in its channel list, and popping the back stack
 * restores the grid. Category taps and search text then filter that same list in place.
 */
package com.ib.qezyplay.HomePack;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.ib.qezyplay.DataBaseConnection.DataBaseHelper;
import com.ib.qezyplay.R;
import com.ib.qezyplay.WithBackend;
import com.ib.qezyplay.Screens;
import com.ib.qezyplay.Utils.TabBarActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The Home tab: the bouquet grid, a bouquet's channels, the category strip and the search. */
@Config(qualifiers = "h1200dp")
public class HomeBrowseTest extends WithBackend {
    /**
     * The first bouquet's eight channels in the order the All category shows them.
     */
    private static final List<String> BANGLA = Arrays.asList("CTVN PLUS", "Tara TV", "Channel 10", "Jamuna TV",
            "Channel I", "SA TV", "Uttar Bangla", "Boishakhi TV");
    private Activity home;

    @Before
    public void openHomeTab() throws Exception {
        // The catalogue is seeded before login and the tab launch, and the one-second settle lets
        // the grid load and its images arrive.
        Screens.seedCatalogue();
        Screens.loggedInCustomer(server, "ann@example.com", "secret12");
        home = Screens.start(Screens.tabIntent(Screens.launch(TabBarActivity.class), "Home"));
        Screens.settle(1000);
    }

    @Test
    public void aBouquetOpensItsChannelsAndBackReturnsToTheGrid() {
        AdapterView<?> grid = home.findViewById(R.id.gridView_bouqets);
        assertEquals(Arrays.asList("Bangla and Bengali Channels", "Deccan Plateau Channels", "Trailer VODs"),
                shown(grid, R.id.txtItem_bangla_bouquet));
        // The index counts only non-empty descriptions, since shown drops rows whose text is
        // empty.
        assertEquals("This Bouquet contains trailers of different programs from different channels as vod's",
                shown(grid, R.id.txtItem_bangla_bouquet_description).get(2));
        assertServerImage(grid.getChildAt(0), R.id.imageItem_bangla_bouquet);

        // Tara TV has no picture: its image URL is empty
        DataBaseHelper.getDbInstance(home).getWritableDatabase().execSQL("update channels set imageldpiUrl = '' where id = 129");
        // Tara TV still appears in the list below with an empty image URL; its row simply gets no
        // server picture.
        Screens.tapItem(grid, 0);
        assertEquals("Bangla and Bengali Channels", ((TextView) home.findViewById(R.id.bouq_names)).getText().toString());
        AdapterView<?> list = home.findViewById(R.id.grid);
        assertEquals(BANGLA, shown(list, R.id.channel_name));
        assertEquals("The first ever 24 hour Bengali music channel", shown(list, R.id.channel_name_description).get(1));
        assertServerImage(list.getChildAt(0), R.id.image_channel);
        // Only the first three strip entries are checked; their order gives the indexes the other
        // test taps.
        assertEquals(Arrays.asList("All", "Entertainment", "News"),
                shown(home.findViewById(R.id.category), R.id.channel_category).subList(0, 3));

        // Back removes the channel list, and the three-bouquet grid is shown again.
        Screens.popBackStack(home);
        assertEquals(3, shown(home.findViewById(R.id.gridView_bouqets), R.id.txtItem_bangla_bouquet).size());
    }

    @Test
    public void categoriesAndSearchFilterTheChannels() {
        Screens.tapItem(home.findViewById(R.id.gridView_bouqets), 0);
        AdapterView<?> list = home.findViewById(R.id.grid), strip = home.findViewById(R.id.category);
        // Strip index 2 is News and index 1 is Entertainment, as the order checked in the first
        // test shows; index 0 (All) restores all eight channels.
        Screens.tapItem(strip, 2);
        assertEquals(Arrays.asList("Jamuna TV", "Channel I", "SA TV", "Boishakhi TV"), shown(list, R.id.channel_name));
        Screens.tapItem(strip, 1);
        assertEquals(Arrays.asList("CTVN PLUS", "Tara TV", "Channel 10", "Uttar Bangla"), shown(list, R.id.channel_name));
        Screens.tapItem(strip, 0);
        assertEquals(BANGLA, shown(list, R.id.channel_name));

        EditText search = home.findViewById(R.id.inputSearch);
        // The search box stays hidden until the search button is tapped.
        assertNotEquals(View.VISIBLE, search.getVisibility());
        home.findViewById(R.id.search).performClick();
        assertEquals(View.VISIBLE, search.getVisibility());
        search.setText("CHANNEL");
        Screens.settle(200);
        // Upper-case "CHANNEL" matches "Channel 10" and "Channel I", so the filter ignores case;
        // the settle lets the filter apply.
        assertEquals(Arrays.asList("Channel 10", "Channel I"), shown(list, R.id.channel_name));
        search.setText("nothing like it");
        Screens.settle(200);
        // With no match the list has no rows left, and a toast says so.
        assertEquals(0, list.getChildCount());
        assertEquals("No Results Found", ShadowToast.getTextOfLatestToast());
    }

    /** The texts with this id in the rows on screen. */
    private static List<String> shown(AdapterView<?> view, int id) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < view.getChildCount(); i++) {
            CharSequence text = ((TextView) view.getChildAt(i).findViewById(id)).getText();
            // Empty texts are skipped, so the list positions can differ from row positions on
            // screen.
            if (text.length() > 0) texts.add(text.toString());
        }
        return texts;
    }

    /** Picasso has put the stand-in's 8x8 PNG, fetched from the URL the code built, into the row's image. */
    private static void assertServerImage(View row, int id) {
        // The bitmap is 8 pixels wide only when the row's image came from the server, not from a
        // placeholder.
        assertEquals(8, ((BitmapDrawable) ((ImageView) row.findViewById(id)).getDrawable()).getBitmap().getWidth());
    }
}
