/*
 * Drives the dhikr list screen over the rows that TasbeehDaoTest.seed writes. It covers adding
 * through the add dialog, filtering with the search field, editing, deleting, the add dialog's
 * input checks, and a tap that makes a row the counter's dhikr on the main screen. The DAO field
 * opens the database singleton when each test instance is built, and @Before seeds it before the
 * activity is set up, so the list loads the seeded rows. @After closes and nulls the singleton.
 * The helpers lay out the RecyclerView by hand and drain the main looper so view holders exist
 * before tests read them.
 */
package com.elrorex.tasbeehhcounter.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elrorex.tasbeehhcounter.common.dataase.AppDatabase;
import com.elrorex.tasbih.counter.tasbeehhcounter.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.lansalor.support.AppPrefs;
import app.salah.CounterFragment;
import dao.TasbeehDao;
import dao.TasbeehDaoTest;
import zikr.DhikrItem;

@RunWith(RobolectricTestRunner.class)
public class DhikarACtivityTest {
    private final TasbeehDao dao = AppDatabase.getInstance(RuntimeEnvironment.getApplication()).weeklyDao();
    private DhikarACtivity list;

    @Before
    public void openTheListOfTheSeededDhikr() {
        TasbeehDaoTest.seed(dao);
        list = Robolectric.buildActivity(DhikarACtivity.class).setup().get();
    }

    @After
    public void closeDatabase() {
        // No null check is needed here, because the dao field has always opened the instance.
        AppDatabase.instance.close();
        AppDatabase.instance = null;
    }

    @Test
    public void addSearchEditAndDeleteADhikr() throws Exception {
        // The 15 seeded rows grow to 16 after the add, and getLastLansalor returns the row just
        // saved with its name and limit.
        assertEquals(15, rows().getAdapter().getItemCount());
        Dialog add = addDialog("Subhan Allah", "5");
        add.findViewById(R.id.buttonSave).performClick();
        assertFalse(add.isShowing());
        DhikrItem added = dao.getLastLansalor();
        assertEquals("Subhan Allah", added.zikrName);
        assertEquals(5, added.zikrLimit);
        assertEquals(16, rows().getAdapter().getItemCount());

        // The filter ignores case, since "subhan" finds "Subhan Allah", and none of the seeded
        // names match it.
        search("subhan");
        assertEquals(1, rows().getAdapter().getItemCount());
        assertEquals("Subhan Allah", rowText(R.id.ZikarName));

        tapInRow(R.id.imgEDit);
        Dialog edit = ShadowDialog.getLatestDialog();
        ((TextView) edit.findViewById(R.id.tvDhikrName)).setText("Subhan Allahi");
        ((TextView) edit.findViewById(R.id.etDhikar)).setText("99999999999"); // past an int
        // 99999999999 is larger than 2147483647, so the limit is refused with a toast and nothing
        // is saved. Then "7" is accepted, and the row keeps its id while its name and limit
        // change.
        edit.findViewById(R.id.buttonSaveEdit).performClick();
        assertEquals("Please input limit", ShadowToast.getTextOfLatestToast());
        ((TextView) edit.findViewById(R.id.etDhikar)).setText("7");
        edit.findViewById(R.id.buttonSaveEdit).performClick();
        DhikrItem edited = dao.getLansalorById((int) added.id);
        assertEquals("Subhan Allahi", edited.zikrName);
        assertEquals(7, edited.zikrLimit);
        assertEquals("7", rowText(R.id.tvLimitCount));
        // The edited name is searchable at once, so the filter runs over the updated list.
        search("allahi");
        assertEquals("Subhan Allahi", rowText(R.id.ZikarName));

        // The delete asks first, and its yes button removes the row. After the looper drains, the
        // row is gone from the DAO and the filtered list is empty. An empty query shows all 15
        // seeded rows again.
        tapInRow(R.id.imgDel);
        ShadowDialog.getLatestDialog().findViewById(R.id.butnYess).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(dao.getLansalorById((int) added.id));
        assertEquals(0, rows().getAdapter().getItemCount());
        search("subhan");
        assertEquals(0, rows().getAdapter().getItemCount());
        search("");
        assertEquals(15, rows().getAdapter().getItemCount());
    }

    @Test
    public void theAddDialogRefusesAnEmptyNameOrABadCount() throws Exception {
        Dialog add = addDialog("Subhan Allah", "");
        add.findViewById(R.id.buttonSave).performClick();
        // A blank name with a valid count gives the details toast, and the non-numeric count below
        // gives its own toast while the dialog stays open. No case adds a row.
        add = addDialog("", "5");
        add.findViewById(R.id.buttonSave).performClick();
        assertEquals("Please enter valid Dhikr details:", ShadowToast.getTextOfLatestToast());
        add = addDialog("Subhan Allah", "five");
        add.findViewById(R.id.buttonSave).performClick();
        assertEquals("Please enter a valid number for Dhikr count.", ShadowToast.getTextOfLatestToast());
        assertTrue(add.isShowing());
        assertEquals(15, dao.getAllLansalor().size());
    }

    @Test
    public void aTappedRowBecomesTheCountersDhikr() {
        // The row at position 1 is expected to be seeded id 2. The tap stores that id under
        // "datamodelkey" and starts the main screen, whose counter shows that dhikr's name and a
        // total of 33.
        rows().findViewHolderForAdapterPosition(1).itemView.performClick();
        DhikrItem picked = dao.getLansalorById(2);
        assertEquals(2, new AppPrefs(list).prefs.getInt("datamodelkey", 0));
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        main.findViewById(R.id.menuLansalor).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The counter fragment sits in containerFram after the counter menu item is tapped.
        CounterFragment counter = (CounterFragment) main.getSupportFragmentManager().findFragmentById(R.id.containerFram);
        assertEquals(picked.zikrName, counter.binding.tvDhikar.getText().toString());
        assertEquals("33", counter.binding.tvtotalCOunt.getText().toString());
    }

    private Dialog addDialog(String name, String count) {
        // Each call opens a new add dialog and fills it but does not save, so callers choose when
        // to press the button.
        list.findViewById(R.id.btnAddDhikr).performClick();
        Dialog add = ShadowDialog.getLatestDialog();
        ((TextView) add.findViewById(R.id.nameDhikar)).setText(name);
        ((TextView) add.findViewById(R.id.countDhikar)).setText(count);
        return add;
    }

    private RecyclerView rows() {
        RecyclerView rows = list.findViewById(R.id.rvDhikr);
        // Measuring and laying out at 480 by 4000 px makes the RecyclerView bind view holders for
        // its rows. Without this, findViewHolderForAdapterPosition can return null.
        rows.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 480, 4000);
        return rows;
    }

    /** Types into the search field; the filter answers from its own thread. */
    private void search(String text) throws InterruptedException {
        ((SearchView) list.findViewById(R.id.searchDhikr)).setQuery(text, false);
        // Ten passes of a 20 ms sleep followed by draining the looper give the filter's result
        // time to post back before any row is read.
        for (int i = 0; i < 10; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private String rowText(int id) {
        // Reads from the first row, which after a search is the only match.
        return ((TextView) rows().findViewHolderForAdapterPosition(0).itemView.findViewById(id)).getText().toString();
    }

    private void tapInRow(int id) {
        // The looper is drained so that the dialog or deletion the tap triggers takes effect
        // before the caller looks for it.
        rows().findViewHolderForAdapterPosition(0).itemView.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
