/*
 * Shows a menu's items as a dropdown list anchored to a view, acting as the menu's presenter.
 * show() wires the popup to this object, registers a global-layout listener and an attach-state
 * listener on the anchor, measures the content width once and then shows the list with an optional
 * header title. The layout listener re-shows the popup as the anchor moves and dismisses it once
 * the anchor is gone or hidden. onDismiss marks the instance dismissed, closes the menu, removes
 * both listeners and forwards to the dismiss listener; after that show() throws, so each instance
 * is shown at most once. Sub-menus open as a new SubMenuPopup at the same offsets, which takes
 * over the dismiss listener.
 */
package app.hce;

import android.content.Context;
import android.content.res.Resources;
import android.os.Parcelable;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.widget.ListPopupWindow;

final class StandardMenuPopup extends MenuPopup implements MenuPresenter, PopupWindow.OnDismissListener, View.OnKeyListener, AdapterView.OnItemClickListener {
    /**
     * Runs on every layout pass of the anchor's tree, so the popup follows the anchor while it
     * moves; nothing happens while the popup is suspended.
     */
    final ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public final void onGlobalLayout() {
            if (isShowing() && !StandardMenuPopup.this.popup.suspended) {
                View view = StandardMenuPopup.this.anchorView;
                if (view == null || !view.isShown()) {
                    dismiss();
                } else {
                    StandardMenuPopup.this.popup.show();
                }
            }
        }
    };
    private final View.OnAttachStateChangeListener attachStateListener = new View.OnAttachStateChangeListener() {
        @Override
        public final void onViewAttachedToWindow(View view) {}

        @Override
        public final void onViewDetachedFromWindow(View view) {
            // After detaching, the recorded observer may be dead, and removing a listener from a
            // dead ViewTreeObserver throws, so a live one is taken from the view first.
            if (StandardMenuPopup.this.treeObserver != null) {
                if (!StandardMenuPopup.this.treeObserver.isAlive()) {
                    StandardMenuPopup.this.treeObserver = view.getViewTreeObserver();
                }
                StandardMenuPopup.this.treeObserver.removeGlobalOnLayoutListener(StandardMenuPopup.this.globalLayoutListener);
            }
            // The listener removes itself, so each registration fires at most once.
            view.removeOnAttachStateChangeListener(this);
        }
    };
    /**
     * Set only in onDismiss and never cleared; from then on isShowing is false and show() throws.
     */
    private boolean dismissed;
    private int gravity = 0;
    private final int maxWidth;
    private final boolean overflowOnly;
    private MenuPresenter.Callback callback;
    private boolean showTitle;
    private final MenuBuilder menu;
    private final MenuAdapter menuAdapter;
    private final int defStyleAttr;
    private final int defStyleRes;
    /**
     * Width cache: set by show() after measuring and cleared by updateMenuView when the items
     * change.
     */
    private boolean widthMeasured;
    private int measuredWidth;
    private View anchor;
    final MenuPopupWindow popup;
    /**
     * Null means the global-layout listener is not registered.
     */
    ViewTreeObserver treeObserver;
    private PopupWindow.OnDismissListener dismissListener;
    View anchorView;
    private final Context context;

    public StandardMenuPopup(Context context, MenuBuilder menu, View anchor, int defStyleAttr, int defStyleRes, boolean overflowOnly) {
        this.context = context;
        this.menu = menu;
        this.overflowOnly = overflowOnly;
        LayoutInflater inflater = LayoutInflater.from(context);
        this.menuAdapter = new MenuAdapter(menu, inflater, this.overflowOnly, ITEM_LAYOUT);
        this.defStyleAttr = defStyleAttr;
        this.defStyleRes = defStyleRes;
        Resources resources = context.getResources();
        // The wider of half the screen and the dialog-width dimension, e.g. a 1080 px screen with
        // a 320 px dimension gives max(540, 320) = 540 px.
        maxWidth = Math.max(resources.getDisplayMetrics().widthPixels / 2, resources.getDimensionPixelSize(R.dimen.abc_config_prefDialogWidth));
        this.anchor = anchor;
        this.popup = new MenuPopupWindow(this.context, this.defStyleAttr, this.defStyleRes);
        // Registers as presenter, so the menu calls back into updateMenuView and onCloseMenu.
        menu.addMenuPresenter(this, context);
    }

    @Override
    public final void setForceShowIcon(boolean forceShowIcon) {
        this.menuAdapter.forceShowIcon = forceShowIcon;
    }

    @Override
    public final void setGravity(int gravity) {
        this.gravity = gravity;
    }

    @Override
    public final void show() {
        if (isShowing()) {
            return;
        }
        // A dismissed instance cannot be reused, even if an anchor is set.
        if (this.dismissed || this.anchor == null) {
            throw new IllegalStateException("StandardMenuPopup cannot be used without an anchor");
        }
        this.anchorView = this.anchor;
        this.popup.setOnDismissListener(this);
        MenuPopupWindow menuPopupWindow = this.popup;
        // The presenter is set before prepare().
        menuPopupWindow.presenter = this;
        menuPopupWindow.prepare();
        View view = this.anchorView;
        boolean firstObserver = false;
        // The layout listener is added only when no observer is recorded, which avoids a second
        // registration of the same listener.
        if (this.treeObserver == null) {
            firstObserver = true;
        }
        this.treeObserver = view.getViewTreeObserver();
        if (firstObserver) {
            this.treeObserver.addOnGlobalLayoutListener(this.globalLayoutListener);
        }
        // Removed again either on detach or in onDismiss.
        view.addOnAttachStateChangeListener(this.attachStateListener);
        ListPopupWindow listPopupWindow = this.popup;
        listPopupWindow.goto_ = view;
        listPopupWindow.case_ = this.gravity;
        if (!this.widthMeasured) {
            // Measures every item against maxWidth; the result is reused until updateMenuView
            // clears widthMeasured.
            this.measuredWidth = measureIndividualMenuWidth(this.menuAdapter, null, this.context, this.maxWidth);
            this.widthMeasured = true;
        }
        this.popup.setContentWidth(this.measuredWidth);
        this.popup.update();
        this.popup.epicenterBounds = this.epicenterBounds;
        // The first show() creates the list view, so the key listener and header can be attached
        // before the adapter is set; the second show() below then displays the filled list.
        this.popup.show();
        ListView listView = this.popup.listView;
        listView.setOnKeyListener(this);
        // A header appears only when the title is requested and the menu has one.
        if (this.showTitle && this.menu.getHeaderTitle() != null) {
            FrameLayout frameLayout = (FrameLayout) LayoutInflater.from(this.context).inflate(R.layout.abc_popup_menu_header_item_layout, listView, false);
            TextView textView = (TextView) frameLayout.findViewById(16908310);
            if (textView != null) {
                textView.setText(this.menu.getHeaderTitle());
            }
            frameLayout.setEnabled(false);
            // Passing false for isSelectable keeps the title row from being clicked or focused.
            listView.addHeaderView(frameLayout, null, false);
        }
        this.popup.setAdapter(this.menuAdapter);
        this.popup.show();
    }

    @Override
    public final void dismiss() {
        if (isShowing()) {
            // popup.dismiss() calls back onDismiss through the listener set in show(), which does
            // the cleanup.
            this.popup.dismiss();
        }
    }

    @Override
    public final boolean isShowing() {
        return !this.dismissed && this.popup.popupWindow.isShowing();
    }

    @Override
    public final void onDismiss() {
        this.dismissed = true;
        this.menu.close();
        // Same dead-observer handling as the attach-state listener: a fresh observer is taken from
        // the anchor before removal.
        ViewTreeObserver viewTreeObserver = this.treeObserver;
        if (viewTreeObserver != null) {
            if (!viewTreeObserver.isAlive()) {
                this.treeObserver = this.anchorView.getViewTreeObserver();
            }
            this.treeObserver.removeGlobalOnLayoutListener(this.globalLayoutListener);
            // Cleared so the layout listener counts as unregistered.
            this.treeObserver = null;
        }
        this.anchorView.removeOnAttachStateChangeListener(this.attachStateListener);
        PopupWindow.OnDismissListener onDismissListener = this.dismissListener;
        if (onDismissListener != null) {
            onDismissListener.onDismiss();
        }
    }

    @Override
    public final void updateMenuView(boolean cleared) {
        // Items changed, so the next show() measures the width again.
        this.widthMeasured = false;
        MenuAdapter menuAdapter = this.menuAdapter;
        if (menuAdapter != null) {
            menuAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public final void addMenu(MenuBuilder menu) {}

    @Override
    public final void setCallback(MenuPresenter.Callback cb) {
        this.callback = cb;
    }

    @Override
    public final boolean onSubMenuSelected(SubMenuBuilder subMenuBuilder) {
        // A sub-menu with no visible items is not opened, and false is returned.
        if (subMenuBuilder.hasVisibleItems()) {
            SubMenuPopup subMenuPopup = new SubMenuPopup(this.context, subMenuBuilder, this.anchorView, this.overflowOnly, this.defStyleAttr, this.defStyleRes);
            subMenuPopup.setCallback(this.callback);
            subMenuPopup.setForceShowIcon(MenuPopup.shouldPreserveIconSpacing(subMenuBuilder));
            subMenuPopup.dismissListener = this.dismissListener;
            // The dismiss listener moves to the sub-menu popup and is cleared here, so closing
            // this menu does not fire it; the sub-menu fires it when it closes.
            dismissListener = null;
            // Closes only this menu, passing false, which leaves the sub-menu about to open in
            // place.
            this.menu.close(false);
            int hOffset = this.popup.horizontalOffset;
            int vOffset = this.popup.getVerticalOffset();
            // Right-aligned popups are shifted by the anchor's width.
            if ((Gravity.getAbsoluteGravity(this.gravity, ViewUtils.getLayoutDirection(this.anchor)) & 7) == 5) {
                // E.g. a horizontal offset of 10 and an anchor 200 px wide place the sub-menu at
                // an offset of 210.
                hOffset += this.anchor.getWidth();
            }
            boolean shown;
            if (subMenuPopup.isShowing()) {
                shown = true;
            } else if (subMenuPopup.anchorView == null) {
                shown = false;
            } else {
                subMenuPopup.showPopup(hOffset, vOffset, true, true);
                shown = true;
            }
            // The callback learns of the sub-menu only when it is actually shown.
            if (shown) {
                MenuPresenter.Callback callback = this.callback;
                if (callback != null) {
                    callback.onOpenSubMenu(subMenuBuilder);
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public final void onCloseMenu(MenuBuilder menu, boolean allMenusAreClosing) {
        // Close events for other menus, such as sub-menus, are ignored here.
        if (menu != this.menu) {
            return;
        }
        dismiss();
        MenuPresenter.Callback callback = this.callback;
        if (callback != null) {
            callback.onCloseMenu(menu, allMenusAreClosing);
        }
    }

    @Override
    public final boolean flagActionItems() {
        return false;
    }

    @Override
    public final Parcelable onSaveInstanceState() {
        // This popup keeps no state across instance saves.
        return null;
    }

    @Override
    public final void onRestoreInstanceState(Parcelable state) {}

    @Override
    public final void setAnchorView(View anchor) {
        this.anchor = anchor;
    }

    @Override
    public final boolean onKey(View v, int keyCode, KeyEvent event) {
        // Key events come from the list view; only this action and key code pair dismisses the
        // popup and consumes the event, while all others pass through.
        if (event.getAction() == 1 && keyCode == 82) {
            dismiss();
            return true;
        }
        return false;
    }

    @Override
    public final void setOnDismissListener(PopupWindow.OnDismissListener listener) {
        this.dismissListener = listener;
    }

    @Override
    public final ListView getListView() {
        return this.popup.listView;
    }

    @Override
    public final void setHorizontalOffset(int x) {
        this.popup.horizontalOffset = x;
    }

    @Override
    public final void setVerticalOffset(int y) {
        this.popup.setVerticalOffset(y);
    }

    @Override
    public final void setShowTitle(boolean showTitle) {
        this.showTitle = showTitle;
    }

    /**
     * Row layout given to the MenuAdapter for each item.
     */
    private static final int ITEM_LAYOUT = R.layout.abc_popup_menu_item_layout;
}
