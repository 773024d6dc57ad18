/*
 * Names the remote configuration values the app reads, each paired with the string used to look it
 * up; AdvancedResizeMode, for example, reads the memory multiplier as a double through its key.
 */
package app.settings;

import app.experiment.fetch.ConfigKey;

public enum SettingKey implements ConfigKey {
  USE_BANNER_AD("use_banner_ad"),
  USE_NATIVE_AD("use_native_ad"),
  RECOMMENDED_MEMORY_MULTIPLIER("recommended_memory_multiplier"),
  USE_ACTION_OPEN_DOCUMENT("use_action_open_document"),
  SAVE_IN_OWN_FOLDER("save_in_own_folder"),
  SAVE_IN_DCIM("save_in_dcim"),
  PRE_LOAD_IMAGE("pre_load_image"),
  SAVE_IN_PICTURES("save_in_pictures"),
  RECYCLE_BITMAP_WHEN_USING_CACHE_TOO("recycle_bitmap_when_using_cache_too");

  /**
   * THIS MUST MATCH THE KEYS IN THE CLOUD IN ORDER TO WORK
   */
  public final String key;

  SettingKey(String key) {
    this.key = key;
  }
}
