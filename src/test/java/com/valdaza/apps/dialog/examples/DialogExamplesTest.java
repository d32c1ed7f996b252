/*
 * Starts DialogExamples under Robolectric and checks the dialog it shows. The dialog must be
 * visible, carry the title, message and button texts from resources, and be hidden once its button
 * is clicked.
 */
package com.valdaza.apps.dialog.examples;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class DialogExamplesTest {

    @Test
    public void startShowsThePleaseWaitDialogThatOkDismisses() {
        Activity activity = Robolectric.setupActivity(DialogExamples.class);
        // setupActivity has already run onCreate, so the newest dialog Robolectric recorded is the
        // one the activity showed.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(activity.getString(R.string.app_name), text(dialog, R.id.title_text));
        assertEquals("Please wait…", text(dialog, R.id.dialog_message));
        assertEquals("OK", text(dialog, R.id.positive_dialog_button));

        // performClick runs the listener set in onCreate, which dismisses the dialog.
        dialog.findViewById(R.id.positive_dialog_button).performClick();
        assertFalse(dialog.isShowing());
    }

    /**
     * Also used for the positive button, which works because Button extends TextView.
     */
    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }
}
