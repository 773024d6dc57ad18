package app.ui.resize;

import android.view.View;

import app.image.source.LoadConfig;

import c.b.k.h_2;

import f.d.b.b.e.r.g_2;

/**
 * Changes the active tab in the resize-view to the one corresponding to the given LoadConfig.
 */
public final class TabClickListener implements View.OnClickListener {
  public final LoadConfig tab;
  public final h_2 activity;

  public TabClickListener(LoadConfig tab, h_2 activity) {
    this.tab = tab;
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    // Must be set first, because setupTabs reads selectedTab to restyle the buttons.
    ResizeUi.selectedTab = tab.loadMode;
    ResizeUi.setupTabs(activity);
    g_2.b0("switched_tab", ResizeUi.selectedTab.name(), null, null);
  }
}
