/*
 * Copies the bundled division database into the app's database location, reads it level by level
 * through DivisionDbHelper from the root down to streets, and checks that saving divisions whose
 * codes already exist replaces their rows rather than adding duplicates. names sorts each result
 * into Division's natural order so the expected strings do not depend on query order.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import com.tmall.wireless.address.db.Division;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DivisionDbHelperTest {

    private Context context;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        // The databases directory may not exist yet in a fresh Robolectric app, so it is created
        // before the copy.
        context.getDatabasePath("tmdivisiondb").getParentFile().mkdirs();
        AddressSdk.copyDatabase(context);
    }

    private static String names(List<Division> divisions) {
        // Sorts the passed list in place into Division's natural order, then joins the names with
        // single spaces.
        Collections.sort(divisions);
        StringBuilder b = new StringBuilder();
        for (Division d : divisions) {
            b.append(d.divisionName).append(' ');
        }
        return b.toString().trim();
    }

    @Test
    public void theCopiedDatabaseHoldsEveryLevelAndSavedDivisionsReplaceRows() throws Exception {
        DivisionDbHelper db = new DivisionDbHelper(context);
        assertEquals("北京 浙江省 广东省", names(db.queryChildren(Division.getRoot().divisionCode)));
        assertEquals("杭州市 宁波市", names(db.queryChildren("330000")));
        assertEquals("上城区 西湖区", names(db.queryChildren("330100")));
        assertEquals("北山街道 西溪街道 灵隐街道", names(db.queryChildren("330106")));
        // A code with no children gives null, not an empty list.
        assertNull(db.queryChildren("330106001"));

        // A server refresh writes the same codes again: rows are replaced, not doubled.
        db.saveDivisions(java.util.Arrays.asList(
                new Division("北山街道(新)", "330106001", "330106", "1", "310007"),
                new Division("文新街道", "330106009", "330106", "1", "")));
        // Code 330106001 keeps its place with the new name, and 330106009 appears as a fourth
        // street.
        assertEquals("北山街道(新) 西溪街道 灵隐街道 文新街道", names(db.queryChildren("330106")));
        db.close();
    }
}
