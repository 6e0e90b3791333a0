/*
 * Stand-in for the feedback service's entry point: d() opens a mail to write feedback in, through
 * the app chooser, or shows a toast when nothing can send mail.
 */
package com.umeng.fb;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

public class m_2 {

    private final Context context;

    public m_2(Context context) {
        this.context = context;
    }

    public void d() {
        CharSequence appName = context.getApplicationInfo().loadLabel(context.getPackageManager());
        Intent mail = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"))
                .putExtra(Intent.EXTRA_SUBJECT, "Feedback: " + appName);
        Intent chooser = Intent.createChooser(mail, "Feedback").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(chooser);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, "No app to send feedback with", Toast.LENGTH_SHORT).show();
        }
    }
}
