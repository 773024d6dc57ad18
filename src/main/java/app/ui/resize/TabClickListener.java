package app.ui.resize;

import android.view.View;

import app.image.source.LoadConfig;

import androidx.appcompat.app.AppCompatActivity;

import app.common.base.core.media.util.MediaUtils;

/**
 * Changes the active tab in the resize-view to the one corresponding to the given LoadConfig.
 */
public final class TabClickListener implements View.OnClickListener {
  public final LoadConfig tab;
  public final AppCompatActivity activity;

  public TabClickListener(LoadConfig tab, AppCompatActivity activity) {
    this.tab = tab;
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    // Must be set first, because setupTabs reads selectedTab to restyle the buttons.
    ResizeUi.selectedTab = tab.loadMode;
    ResizeUi.setupTabs(activity);
    MediaUtils.logEvent("switched_tab", ResizeUi.selectedTab.name(), null, null);
  }
}
