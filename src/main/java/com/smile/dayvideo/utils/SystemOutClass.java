/*
 * Prints tagged debug values to standard output only while MyApplication.enabled is set, and
 * labels String, Integer, Boolean, Float and Long values with their type.
 */
package com.smile.dayvideo.utils;

import com.smile.dayvideo.MyApplication;

public class SystemOutClass {

    public static void syso(String flag, Object value) {
        if (MyApplication.enabled) {
            if (value instanceof String) {
                System.out.println(flag + "---String----->" + value);
                return;
            }
            if (value instanceof Integer) {
                System.out.println(flag + "---Integer----->" + value);
                return;
            }
            if (value instanceof Boolean) {
                System.out.println(flag + "---Boolean------>" + value);
                return;
            }
            if (value instanceof Float) {
                System.out.println(flag + "---Float------>" + value);
                return;
            }
            if (value instanceof Long) {
                System.out.println(flag + "---Long------>" + value);
                return;
            }
            // Every other type, and also null because it fails each instanceof check, is printed
            // without a type label.
            System.out.println(flag + "--------->" + value);
        }
    }
}
