package com.renrobex.HomeGuard;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class Manifest
{
    public static final class permission
    {
        /**
         * Regenerated from the app manifest at build time, so edits made here are lost.
         */
        public static final String JPUSH_MESSAGE = "com.renrobex.HomeGuard.permission.JPUSH_MESSAGE";
    }
}
