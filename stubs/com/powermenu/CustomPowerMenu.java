// Stand-in for the custom menu of a popup-menu library (the power menu library, not served by any
// registry): a PopupWindow holding a vertical list of the items' toString() labels; a tap on a row
// calls the builder's item-click listener with the row's position and item.
package com.powermenu;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;

import java.util.List;

import unnamed.PowerMenuBuilder;
import unnamed.PowerMenuStyle;

public class CustomPowerMenu {

    public interface OnMenuItemClickListener {
        void onItemClick(int position, Object item);
    }

    private final PopupWindow popupWindow;

    public CustomPowerMenu(List<?> items, PowerMenuBuilder builder) {
        Context context = builder.context;
        PowerMenuStyle style = builder.style;
        float density = context.getResources().getDisplayMetrics().density;
        int padding = Math.round(style.paddingDp * density);

        LinearLayout list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        for (int i = 0; i < items.size(); i++) {
            if (i > 0 && builder.divider != null && builder.dividerHeight > 0) {
                View divider = new View(context);
                divider.setBackground(builder.divider);
                list.addView(divider, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, builder.dividerHeight));
            }
            final int position = i;
            final Object item = items.get(i);
            TextView row = new TextView(context);
            row.setText(String.valueOf(item));
            row.setTextColor(style.textColor);
            row.setTextSize(TypedValue.COMPLEX_UNIT_SP, style.textSizeSp);
            row.setPadding(padding * 2, padding, padding * 2, padding);
            row.setOnClickListener(v -> {
                if (builder.menuItemClickListener != null) {
                    builder.menuItemClickListener.onItemClick(position, item);
                }
            });
            list.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }

        GradientDrawable background = new GradientDrawable();
        background.setColor(style.backgroundColor);
        background.setCornerRadius(builder.cornerRadius * density);

        popupWindow = new PopupWindow(list, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setBackgroundDrawable(background);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setElevation(builder.elevation * density);

        if (builder.lifecycleOwner != null) {
            builder.lifecycleOwner.getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    dismiss();
                }
            });
        }
    }

    public void showAsDropDown(View anchor) {
        popupWindow.showAsDropDown(anchor);
    }

    public void dismiss() {
        popupWindow.dismiss();
    }
}
