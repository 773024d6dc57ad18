/*
 * Holds two fixed arrays of setting keys, a default list and an empty one.
 */
package app.settings;

public class SettingsDefaults {
  public static SettingKey[] defaultKeys = new SettingKey[]{
    SettingKey.USE_ACTION_OPEN_DOCUMENT,
    SettingKey.SAVE_IN_DCIM,
    SettingKey.SAVE_IN_PICTURES,
    SettingKey.SAVE_IN_OWN_FOLDER,
    SettingKey.SAVE_IN_PICTURES,
    SettingKey.PRE_LOAD_IMAGE,
  };

  public static SettingKey[] emptyKeys = new SettingKey[]{};
}
