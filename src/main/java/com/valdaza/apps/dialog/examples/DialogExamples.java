/*
 * Builds and shows a themed dialog as soon as the activity is created. It fills the title, message
 * and positive button of the dialog_main layout from string resources, and the button's listener
 * closes that same dialog.
 */
package com.valdaza.apps.dialog.examples;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

public class DialogExamples extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Declared final so the click listener below can capture it and dismiss this same
        // instance.
        final Dialog dialog = new Dialog(this, R.style.Theme_Dialog);
        // The content view has to be set before the findViewById calls below, since they search
        // it.
        dialog.setContentView(R.layout.dialog_main);
        ((TextView) dialog.findViewById(R.id.title_text)).setText(R.string.app_name);
        ((TextView) dialog.findViewById(R.id.dialog_message)).setText(R.string.please_wait);

        Button ok = (Button) dialog.findViewById(R.id.positive_dialog_button);
        ok.setText(R.string.db_ok);
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }
}
