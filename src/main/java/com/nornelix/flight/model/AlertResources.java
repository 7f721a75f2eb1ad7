/*
 * Gathers the alert-dialog string resource ids under AlertIds. MpmAlertController resolves them
 * with getString for dialog titles and button labels.
 */
package com.nornelix.flight.model;

import com.nornelix.flight.R;

/**
 * Names the string resources of the alert dialogs.
 */
public final class AlertResources {

    /** String resource ids used by the alert dialogs. */
    public static final class AlertIds {

        /**
         * Each constant copies the matching R.string id, so it is an int resource id rather than
         * the text itself.
         */
        public static final int alert_update_go = R.string.alert_update_go;
        public static final int alert_ignore = R.string.alert_ignore;
        public static final int alert_update = R.string.alert_update;
        public static final int alert_system = R.string.alert_system;
        public static final int alert_ok = R.string.alert_ok;
        public static final int alert_go = R.string.alert_go;
        public static final int alert_exit = R.string.alert_exit;
        public static final int alert_error = R.string.alert_error;
        public static final int app_name = R.string.app_name;
        public static final int alert_msg = R.string.alert_msg;

    }

}
