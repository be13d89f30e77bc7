/*
 * Checks SharedPrefUtils storage and FragmentUtils transactions under Robolectric. Each pref case
 * pairs a sample value with the default that getValue gives its type when nothing is stored, and
 * uses the type's simple name as the key, so the five cases never share a key. The fragment test
 * runs on HandV3LoginActivity's fragment manager and login container, calling
 * executePendingTransactions after each change so its effect is visible before the checks.
 */
package com.meltavio.sdk.v3;

import static com.meltavio.sdk.v3.utils.SharedPrefUtils.*;
import static org.junit.Assert.*;

import androidx.fragment.app.Fragment;

import com.meltavio.sdk.v3.login.HandV3LoginActivity;
import com.meltavio.sdk.v3.login.select.SelectPhone;
import com.meltavio.sdk.v3.utils.FragmentUtils;
import com.meltavio.sdk.v3.utils.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** SharedPrefUtils; FragmentUtils on the login screen. */
@RunWith(RobolectricTestRunner.class)
public class StorageAndFragmentTest {

    @Test
    public void prefsStoreReadBackAndRemove() {
        Object[][] cases = {{"v", ""}, {7, -1}, {8L, -1L}, {1.5f, -1f}, {true, false}};
        for (Object[] c : cases) {
            var type = c[0].getClass();
            var key = type.getSimpleName();
            assertEquals(c[1], getValue(key, type));
            // Writing the default first and then the sample shows that a second put replaces the
            // first.
            put(key, c[1]);
            put(key, c[0]);
            assertEquals(c[0], getValue(key, type));
            remove(key);
            assertEquals(c[1], getValue(key, type));
        }
        // A type outside the five cases gives null for a key with nothing stored.
        assertNull(getValue("String", Double.class));

        var context = RuntimeEnvironment.getApplication();
        assertNull(getSelectBean(context, "phones"));
        putSelectBean(context, List.of(new SelectPhone("138"), new SelectPhone("139")), "phones");
        var phones = getSelectBean(context, "phones");
        assertEquals(2, phones.size());
        assertEquals("139", phones.get(1).getMobile());

        assertEquals("", getMiniUserId(context) + getsolarEnginerId(context));
        setMiniUserId(context, "mini");
        setsolarEnginerId(context, "se");
        assertEquals("mini se", getMiniUserId(context) + " " + getsolarEnginerId(context));
        // Both getters give empty strings for a null context; had either returned null, the
        // concatenation would read null.
        assertEquals("", getMiniUserId(null) + getsolarEnginerId(null));
    }

    @Test
    public void fragmentsAddReplaceHideAndShow() {
        var fm = Robolectric.buildActivity(HandV3LoginActivity.class).setup().get().getSupportFragmentManager();
        int container = Utils.getIdentifier("hand_v3_login_container", "id");
        Fragment first = new Fragment(), tagged = new Fragment(), other = new Fragment();
        FragmentUtils.addFragmentToActivity(fm, first, container);
        FragmentUtils.addFragmentToActivityWithTag(fm, tagged, container, "tag");
        fm.executePendingTransactions();
        assertSame(tagged, fm.findFragmentByTag("tag"));
        FragmentUtils.hide(fm, tagged);
        fm.executePendingTransactions();
        assertTrue(tagged.isHidden());
        FragmentUtils.show(fm, tagged);
        fm.executePendingTransactions();
        assertFalse(tagged.isHidden());
        // Four calls left two back stack entries, so not every FragmentUtils call adds one.
        assertEquals(2, fm.getBackStackEntryCount());

        FragmentUtils.replaceFragmentToActivity(fm, other, container);
        fm.executePendingTransactions();
        assertTrue(other.isAdded() && !first.isAdded() && !tagged.isAdded());
        // The pop undoes the replace, so replaceFragmentToActivity records its transaction on the
        // back stack, and that transaction removed both earlier fragments.
        assertTrue(fm.popBackStackImmediate());
        assertTrue(first.isAdded() && tagged.isAdded() && !other.isAdded());
    }
}
