/*
 * Builds a sheet of plain text rows anchored to the bottom of the screen. builder() inflates
 * view_action_sheet, wires the cancel row and creates the Dialog, so it has to run before any
 * setter, show or dismiss that touches that dialog. addSheetItem only queues SheetItem records.
 * show() turns them into TextViews inside the scrollable content and then displays the dialog. The
 * cancel row and row taps close the dialog in different ways, which decides whether the cancel
 * listener fires.
 */
package com.bravobex.truck.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.bravobex.truck.R;

import java.util.ArrayList;
import java.util.List;

/**
 * iOS-style action sheet at the bottom of the screen: one text row per choice, with a cancel
 * button below. Use: new CustomActionSheetDialog(ctx).builder(), addSheetItem(...) per row, then show().
 * A row click dismisses the sheet and calls the row's listener with its 1-based position.
 */
public class CustomActionSheetDialog {
    private final Context context;
    private Dialog dialog;
    private LinearLayout lLayoutContent;
    private ScrollView sLayoutContent;
    private TextView txtCancel;
    private List<SheetItem> sheetItemList;
    private final Display display;

    /**
     * Stores the context and the default display, whose width and height later size the sheet.
     */
    public CustomActionSheetDialog(Context context) {
        this.context = context;
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
    }

    public CustomActionSheetDialog builder() {
        View view = LayoutInflater.from(context).inflate(R.layout.view_action_sheet, null);
        // The minimum width is the display width, so the content fills the screen horizontally.
        view.setMinimumWidth(display.getWidth());

        sLayoutContent = (ScrollView) view.findViewById(R.id.sLayout_content);
        lLayoutContent = (LinearLayout) view.findViewById(R.id.lLayout_content);
        txtCancel = (TextView) view.findViewById(R.id.txt_cancel);
        txtCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // cancel() rather than dismiss(), so a listener set through setOnCancelListener
                // fires for this row.
                dialog.cancel();
            }
        });

        dialog = new Dialog(context, R.style.ActionSheetDialogStyle);
        dialog.setContentView(view);
        Window dialogWindow = dialog.getWindow();
        if (dialogWindow != null) {
            // Gravity at the left and bottom, zero offsets and a MATCH_PARENT width keep the
            // window flush with the bottom edge at full width.
            dialogWindow.setGravity(Gravity.LEFT | Gravity.BOTTOM);
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.x = 0;
            lp.y = 0;
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            dialogWindow.setAttributes(lp);
        }
        return this;
    }

    /**
     * These setters and setOnCancelListener call into dialog, which exists only after builder().
     */
    public CustomActionSheetDialog setCancelable(boolean cancel) {
        dialog.setCancelable(cancel);
        return this;
    }

    public CustomActionSheetDialog setCanceledOnTouchOutside(boolean cancel) {
        dialog.setCanceledOnTouchOutside(cancel);
        return this;
    }

    /** Called when the sheet closes with no row chosen: its cancel row, back or an outside tap. */
    public CustomActionSheetDialog setOnCancelListener(DialogInterface.OnCancelListener listener) {
        dialog.setOnCancelListener(listener);
        return this;
    }

    /**
     * Adds a row; color null means blue.
     */
    public CustomActionSheetDialog addSheetItem(String strItem, SheetItemColor color,
                                                OnSheetItemClickListener listener) {
        // The list is created lazily; with no items added it stays null and no rows are built.
        if (sheetItemList == null) {
            sheetItemList = new ArrayList<>();
        }
        sheetItemList.add(new SheetItem(strItem, color, listener));
        return this;
    }

    private void setSheetItems() {
        // Returning early on an empty list leaves only the cancel row visible.
        if (sheetItemList == null || sheetItemList.size() <= 0) {
            return;
        }
        int size = sheetItemList.size();
        // more than 7 rows: limit the list to half the screen and let it scroll
        if (size >= 7) {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) sLayoutContent.getLayoutParams();
            // Example: on a display 2400 px tall, 7 or more rows cap the scroll area at 1200 px.
            params.height = display.getHeight() / 2;
            sLayoutContent.setLayoutParams(params);
        }
        // Each row is 50 dp high, e.g. 100 px at a density of 2.0.
        int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50,
                context.getResources().getDisplayMetrics());
        // Counting from 1 makes index the 1-based position the listener receives; the list itself
        // is read at i - 1.
        for (int i = 1; i <= size; i++) {
            final int index = i;
            SheetItem sheetItem = sheetItemList.get(i - 1);
            final OnSheetItemClickListener listener = sheetItem.itemClickListener;

            TextView textView = new TextView(context);
            textView.setText(sheetItem.name);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
            textView.setGravity(Gravity.CENTER);
            textView.setBackgroundColor(Color.WHITE);
            SheetItemColor color = sheetItem.color == null ? SheetItemColor.Blue : sheetItem.color;
            textView.setTextColor(Color.parseColor(color.getName()));
            textView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A row tap uses dismiss(), not cancel(), so the cancel listener stays silent
                    // once a row is chosen; the row listener runs afterwards if present.
                    dialog.dismiss();
                    if (listener != null) {
                        listener.onClick(index);
                    }
                }
            });
            // A 1 px divider precedes each row after the first, giving n - 1 dividers for n rows.
            if (i > 1) {
                View line = new View(context);
                line.setBackgroundColor(Color.parseColor("#E5E5E5"));
                line.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
                lLayoutContent.addView(line);
            }
            lLayoutContent.addView(textView);
        }
    }

    public void show() {
        // Rows are built from the queued items just before the dialog appears.
        setSheetItems();
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public interface OnSheetItemClickListener {
        void onClick(int which);
    }

    /**
     * One queued row; color and listener may be null.
     */
    private static class SheetItem {
        final String name;
        final OnSheetItemClickListener itemClickListener;
        final SheetItemColor color;

        SheetItem(String name, SheetItemColor color, OnSheetItemClickListener itemClickListener) {
            this.name = name;
            this.color = color;
            this.itemClickListener = itemClickListener;
        }
    }

    /**
     * Hex colour strings for row text, read through Color.parseColor.
     */
    public enum SheetItemColor {
        Blue("#037BFF"), Red("#FD4A2E");

        private final String name;

        SheetItemColor(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }
    }
}
