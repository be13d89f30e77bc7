/*
 * Checks HandV3Hotfix.hand_fix by reading a PathClassLoader's private pathList.dexElements through
 * reflection before and after patching. After the patch exactly one new element must exist, it
 * must sit at index 0 and refer to the patch path, and the old elements must follow in their old
 * order. A loader without that structure must be left alone without an exception.
 */
package com.meltavio.sdk.v3;

import static org.junit.Assert.*;

import com.meltavio.sdk.v3.hotfix.HandV3Hotfix;

import dalvik.system.BaseDexClassLoader;
import dalvik.system.PathClassLoader;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.lang.reflect.Field;
import java.util.Arrays;

/** HandV3Hotfix on a PathClassLoader. */
@RunWith(RobolectricTestRunner.class)
public class HotfixTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private static Object[] dexElements(ClassLoader loader) throws Exception {
        // pathList is declared on BaseDexClassLoader, not on PathClassLoader itself, so the field
        // has to be looked up on that class.
        Field field = BaseDexClassLoader.class.getDeclaredField("pathList");
        field.setAccessible(true);
        Object pathList = field.get(loader);
        // dexElements is looked up on the runtime class of pathList, because that class is private
        // to the platform.
        field = pathList.getClass().getDeclaredField("dexElements");
        field.setAccessible(true);
        return (Object[]) field.get(pathList);
    }

    @Test
    public void patchGoesFirst() throws Exception {
        File patch = tmp.newFile("patch.dex");
        var loader = new PathClassLoader(tmp.newFile("app.apk").getPath(), getClass().getClassLoader());
        Object[] old = dexElements(loader);
        HandV3Hotfix.hand_fix(loader, tmp.getRoot().getPath(), patch.getPath());
        Object[] now = dexElements(loader);
        // The array grows by exactly one element, so two patches or a dropped old entry both fail
        // here.
        assertEquals(old.length + 1, now.length);
        assertTrue(now[0].toString().contains(patch.getPath()));
        // Every old element, compared by reference, must appear after the patch.
        assertArrayEquals(old, Arrays.copyOfRange(now, 1, now.length));
    }

    /** A platform whose path list has no makePathElements(List, File, List): nothing is patched. */
    @Test
    public void pathListWithoutMakePathElementsIsLeft() {
        var loader = new ClassLoader() {
            final Object pathList = new Object();
        };
        // There is no assertion; the test passes as long as hand_fix returns without throwing.
        HandV3Hotfix.hand_fix(loader, tmp.getRoot().getPath(), "patch.dex");
    }
}
