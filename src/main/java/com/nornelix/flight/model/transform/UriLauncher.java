/*
 * Opens a URL by starting an ACTION_VIEW intent through the given context, letting the system
 * choose the activity.
 */
package com.nornelix.flight.model.transform;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class UriLauncher {

    public static void openUrl(Context context, String url) {
        Uri uri = Uri.parse(url);
        context.startActivity(new Intent(Intent.ACTION_VIEW, uri));
    }
}
