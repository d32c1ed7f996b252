/*
 * Checks the generated resources under Robolectric. For each constant of both R classes, its
 * reflected name must match the type and entry name the resource table reports for its id. The
 * dialog_main and dialog_list_item layouts must inflate with each expected view and widget class.
 * Layouts are inflated through a ContextThemeWrapper, so theme attributes such as the title color
 * and the button background resolve per theme and can be compared.
 */
package com.valdaza.apps.dialog.examples;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.res.Resources;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TextView;
import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {

    // The library's R gives these two the other's id; the package follows the app's R, which it is built for.
    private static final List<String> SWAPPED_IN_LIBRARY_R =
            Arrays.asList("DialogGridView_Light", "DialogListView_Light");

    /**
     * Source of the Resources used for the id lookups, and the base context that inflate wraps in
     * a theme.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void everyConstantOfBothRClassesNamesItsOwnResource() throws Exception {
        // The app's R is checked with nothing skipped; the library's R skips the two names listed
        // above.
        assertNamesItsOwnResource(R.class, List.of());
        assertNamesItsOwnResource(com.valdaza.apps.R.class, SWAPPED_IN_LIBRARY_R);
    }

    /**
     * Walks each nested class of r and each public field in it. For every field, the resource type
     * name must equal the nested class's simple name, and the entry name must equal the field
     * name.
     */
    private void assertNamesItsOwnResource(Class<?> r, List<String> skipped) throws Exception {
        Resources res = context.getResources();
        for (Class<?> type : r.getClasses()) {
            for (Field field : type.getFields()) {
                if (skipped.contains(field.getName())) {
                    continue;
                }
                // The fields are static, so the receiver is null; the value read is the resource
                // id.
                int id = field.getInt(null);
                // Used as the assertion message so a failure names the constant, e.g.
                // com.valdaza.apps.R.style.Theme_Dialog.
                String where = r.getName() + "." + type.getSimpleName() + "." + field.getName();
                assertEquals(where, type.getSimpleName(), res.getResourceTypeName(id));
                // Style entry names keep dots where R fields use underscores, so an entry
                // Theme.Dialog.Light becomes Theme_Dialog_Light before it is compared.
                assertEquals(where, field.getName(), res.getResourceEntryName(id).replace('.', '_'));
            }
        }
    }

    @Test
    public void dialogMainHoldsEveryViewUnderEachTheme() {
        int[] themes = {R.style.Theme_Dialog, R.style.Theme_Dialog_Light, R.style.Theme_Dialog_ICS,
                R.style.Theme_Dialog_Light_ICS, R.style.Theme_Dialog_JB};
        // Pairs of view id and the class that view must be an instance of; View.class only
        // requires that a view with that id exists.
        Object[][] views = {
                {R.id.layout_dialog_title, ViewGroup.class}, {R.id.title_divider, View.class},
                {R.id.title_icon, ImageView.class}, {R.id.title_progress, ProgressBar.class},
                {R.id.title_checkbox, CheckBox.class}, {R.id.title_text, TextView.class},
                {R.id.subtitle_text, TextView.class}, {R.id.layout_dialog_view, ViewGroup.class},
                {R.id.scroll_dialog_message, ScrollView.class}, {R.id.dialog_message, TextView.class},
                {R.id.layout_indeterminate_progress, ViewGroup.class},
                {R.id.dialog_progress_indeterminate, ProgressBar.class},
                {R.id.progress_indeterminate_message, TextView.class},
                {R.id.layout_horizontal_progress, ViewGroup.class},
                {R.id.horizontal_progress_bar, ProgressBar.class},
                {R.id.horizontal_progress_percent, TextView.class},
                {R.id.horizontal_progress_count, TextView.class},
                {R.id.horizontal_progress_message, TextView.class}, {R.id.dialog_webview, WebView.class},
                {R.id.dialog_listview, ListView.class}, {R.id.dialog_gridview, GridView.class},
                {R.id.dialog_edittext, EditText.class}, {R.id.dialog_checkbox, CheckBox.class},
                {R.id.dialog_button_divider, View.class}, {R.id.dialog_buttons, ViewGroup.class},
                {R.id.negative_dialog_button, Button.class}, {R.id.negative_button_divider, View.class},
                {R.id.neutral_dialog_button, Button.class}, {R.id.positive_button_divider, View.class},
                {R.id.positive_dialog_button, Button.class}};
        for (int theme : themes) {
            View dialog = inflate(theme, R.layout.dialog_main);
            for (Object[] view : views) {
                Class<?> widget = (Class<?>) view[1];
                // isInstance is false for null, so a missing id and a wrong widget type both fail
                // here, with the class name as the message.
                assertTrue(widget.getSimpleName(), widget.isInstance(dialog.findViewById((Integer) view[0])));
            }
        }
    }

    @Test
    public void themesStyleTheDialogTheirOwnWay() {
        // getCurrentTextColor returns a packed ARGB int; the dark theme's title color differs from
        // that of both light themes.
        assertEquals(0xffffffff, titleColor(R.style.Theme_Dialog));
        assertEquals(0xff000000, titleColor(R.style.Theme_Dialog_Light));
        assertEquals(0xff000000, titleColor(R.style.Theme_Dialog_Light_ICS));

        // The two pre-ICS themes give the button some other background, while the ICS and JB
        // themes use btn_transparent.
        assertNotEquals(R.drawable.btn_transparent, buttonBackground(R.style.Theme_Dialog));
        assertNotEquals(R.drawable.btn_transparent, buttonBackground(R.style.Theme_Dialog_Light));
        assertEquals(R.drawable.btn_transparent, buttonBackground(R.style.Theme_Dialog_ICS));
        assertEquals(R.drawable.btn_transparent, buttonBackground(R.style.Theme_Dialog_Light_ICS));
        assertEquals(R.drawable.btn_transparent, buttonBackground(R.style.Theme_Dialog_JB));
    }

    @Test
    public void dialogListItemHoldsItsRowViews() {
        // The row layout is checked under Theme_Dialog only.
        View row = inflate(R.style.Theme_Dialog, R.layout.dialog_list_item);
        assertTrue(row.findViewById(R.id.icon) instanceof ImageView);
        assertTrue(row.findViewById(R.id.checkbox_layout) instanceof ViewGroup);
        assertTrue(row.findViewById(R.id.checkbox) instanceof CheckBox);
        assertTrue(row.findViewById(R.id.radiobutton) instanceof RadioButton);
        assertTrue(row.findViewById(R.id.label) instanceof TextView);
        assertTrue(row.findViewById(R.id.sublabel) instanceof TextView);
    }

    private View inflate(int theme, int layout) {
        // With a null parent no layout params are applied to the root. The theme wrapper makes
        // theme attributes in the layout resolve against the given style.
        return LayoutInflater.from(new ContextThemeWrapper(context, theme)).inflate(layout, null);
    }

    private int titleColor(int theme) {
        // Each call inflates a fresh tree, so each theme's color comes from its own views.
        return ((TextView) inflate(theme, R.layout.dialog_main).findViewById(R.id.title_text)).getCurrentTextColor();
    }

    private int buttonBackground(int theme) {
        View button = inflate(theme, R.layout.dialog_main).findViewById(R.id.positive_dialog_button);
        // The Robolectric shadow records the drawable resource id the background was created from,
        // which lets the test compare it against R.drawable.btn_transparent.
        return shadowOf(button.getBackground()).getCreatedFromResId();
    }
}
