package com.dorsarex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dorsarex.model.Model_PooLog_LooLog_WS;
import com.dorsarex.modeldb.Model_MasterLog_DB;
import com.dorsarex.modeldb.Model_PooLooLog_DB;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

/** The bundled database as DorsaRexApp copies and opens it at start. */
@RunWith(RobolectricTestRunner.class)
public class DatabaseTest {

    @Test
    public void appStartCopiesTheBundledDatabaseAndItsTablesWriteAndRead() {
        DorsaRexApp app = (DorsaRexApp) RuntimeEnvironment.getApplication();
        assertTrue(RuntimeEnvironment.getApplication().getDatabasePath("DorsaRex.sqlite").exists());
        assertEquals(3, app.sqLiteDatabase.getVersion());
        // One default row in each settings table, as the dashboard reads them.
        assertEquals(2, app.tbl_settingFood.SelectAll().get(0).TrackNumber);
        assertEquals(1, app.tbl_settingSleep.SelectAll().size());

        Model_MasterLog_DB master = new Model_MasterLog_DB();
        master.ServerLogId = 501;
        master.LogTypeId = 7;
        master.LogDateTime = "2026-12-01 08:00:00";
        master.ModifyDateTime = master.LogDateTime;
        app.tbl_MasterLog.Insert(master);
        Model_PooLooLog_DB poo = new Model_PooLooLog_DB();
        poo.ServerLogId = 501;
        poo.LogTypeId = 7;
        poo.LogCategoryTypeId = 150;
        poo.ComfortLevel = 0.75f;
        app.tbl_PooLooLog.Insert(poo);

        ArrayList<Model_PooLog_LooLog_WS> rows = app.tbl_PooLooLog.getDataForPooHomeScreen("2026-12-01", "2026-12-01");
        assertEquals(1, rows.size());
        assertEquals("Solid", rows.get(0).getLogCategoryDisplayName());
    }
}
