/*
 * Loads a patch into an existing class loader by reflection. It first finds the loader's pathList
 * field by walking up its class hierarchy. It then calls pathList's makePathElements on the single
 * patch file, passing patchPath as the File argument. Finally it writes back a dexElements array
 * with the new elements placed ahead of the old ones. It stops early if makePathElements is not
 * declared on the path list class or if it reports any IO error.
 */
package com.meltavio.sdk.v3.hotfix;

import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class HandV3Hotfix {





    public static void hand_fix(ClassLoader cl, String patchPath, String patchName) {
        /**
         * 获得pathList
         */
        Field pathListField = null;
        Class<?> aClass = cl.getClass();
        // The loop runs from the loader's runtime class up to Object. A class without the field
        // throws, the stack trace is printed and the loop moves on. Each success overwrites
        // pathListField, so the highest declaring class wins.
        while (aClass != null) {
            try {
                pathListField = aClass.getDeclaredField("pathList");
                if (pathListField != null) {
                    pathListField.setAccessible(true);
                }
            } catch (NoSuchFieldException e) {
                e.printStackTrace();
            }
            aClass = aClass.getSuperclass();

        }

        Object pathList = null;
        try {
            // Reading the field on cl yields this loader's own path list, which every later read
            // and write targets.
            pathList = pathListField.get(cl);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

        /**
         * 获得makePathElements 方法
         */

        Class<?> pathListClass=pathList.getClass();
        Method makePathElementsMeth = null;
        try {
            // getDeclaredMethod matches only exactly List, File, List and searches pathListClass
            // alone, not its superclasses.
            makePathElementsMeth = pathListClass.getDeclaredMethod("makePathElements",List.class, File.class, List.class);
        } catch (NoSuchMethodException e) {
            // Not on this platform version: the patch is not applied.
            e.printStackTrace();
            return;
        }

        makePathElementsMeth.setAccessible(true);
        /**
         * 获得makePathElements 方法的返回值
         */
        List<File> files=new ArrayList<>();
        // Only patchName goes in the list, so rets holds elements built from that one file.
        files.add(new File(patchName));
        // Receives the IO errors that makePathElements reports for the patch file; with any, the
        // patch is not applied.
        ArrayList<IOException> suppressedExceptions = new ArrayList<IOException>();
        Object[] rets = null;
        try {
            rets = (Object[]) makePathElementsMeth.invoke(pathList,files, new File(patchPath),suppressedExceptions);

        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }
        if (!suppressedExceptions.isEmpty()) {
            Log.e("====", "修复加载失败: " + suppressedExceptions);
            return;
        }

        /**
         * 获得old dexElements
         */

        Object[] dexElements=null;

        Field dexElementsField=null;
        try {
            dexElementsField = pathListClass.getDeclaredField("dexElements");
            dexElementsField.setAccessible(true);
            // dexElements is read from the same class that declared makePathElements.
            dexElements=(Object[])dexElementsField.get(pathList);

        } catch (Exception e) {
            e.printStackTrace();
        }


        /**
         * 创建一个dexElements数组，长度是老的长度和补丁的长度之和
         */
        Object[] oldAndNewDexElements = (Object[]) Array.newInstance(dexElements.getClass().getComponentType(), rets.length + dexElements.length);
        //{newpatchs, old}
        System.arraycopy(rets, 0, oldAndNewDexElements, 0, rets.length);
        // Old elements are copied after the patch ones. For example, with 1 patch element and 3
        // old ones, the new array has length 4, the patch at index 0 and the old elements at 1 to
        // 3. The array is created with the old array's component type so the field accepts it.
        System.arraycopy(dexElements, 0, oldAndNewDexElements, rets.length, dexElements.length);

        try {
            // pathList is unchanged until this write, so the patch affects the loader only after
            // this swap.
            dexElementsField.set(pathList, oldAndNewDexElements);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }


        // Reaching this point does not depend on whether the set above succeeded; a failure there
        // is only printed.
        Log.e("====","修复加载完毕");
    }

}
