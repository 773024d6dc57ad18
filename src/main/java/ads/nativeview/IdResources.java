/*
 * Declares a flat table of named int constants, grouped by name prefix, with no methods or
 * instance state. Every value lies between 2131165184 (ALT) and 2131165527 (wrap_content), and no
 * two names share a value. The values rise with the ASCII order of the names, so uppercase names
 * get the lowest numbers, and the numbers follow that sorted order rather than the order of
 * declaration. All fields but one are compile-time constants; ads_banner_adview_id is set in a
 * static initializer, which changes how other classes read it.
 */
package ads.nativeview;

/**
 * Holds only static fields, so callers read each constant through the class name; final also
 * prevents subclassing.
 */
public final class IdResources {
  /**
   * Declared blank and assigned exactly once in the static block below. Its value is therefore not
   * a constant expression, so the Java compiler does not inline it into other classes, and they
   * read it when IdResources is initialized.
   */
  public static final int ads_banner_adview_id;

  static {
    // Runs once, at class initialization. 2131165253 sits between adjust_width (2131165252) and
    // alertTitle (2131165256), which is the slot this name takes in the sorted order.
    ads_banner_adview_id = 2131165253;
  }

  /**
   * A static final int with a literal initializer is a compile-time constant that javac copies
   * into every referencing class, so a changed value reaches those classes only after they are
   * recompiled.
   */
  public static final int accessibility_custom_action_0 = 2131165196;
  public static final int accessibility_custom_action_1 = 2131165197;
  /**
   * Suffixes are ordered as text, not as numbers. _0 and _1 take 2131165196 and 2131165197, and
   * _10 through _19 follow before _2. The run ends with _9 at 2131165227, giving 32 consecutive
   * values with no gaps.
   */
  public static final int accessibility_custom_action_10 = 2131165198;
  public static final int accessibility_custom_action_11 = 2131165199;
  public static final int accessibility_custom_action_12 = 2131165200;
  public static final int accessibility_custom_action_13 = 2131165201;
  public static final int accessibility_custom_action_14 = 2131165202;
  public static final int accessibility_custom_action_15 = 2131165203;
  public static final int accessibility_custom_action_16 = 2131165204;
  public static final int accessibility_custom_action_17 = 2131165205;
  public static final int accessibility_custom_action_18 = 2131165206;
  public static final int accessibility_custom_action_19 = 2131165207;
  /**
   * Lands at 2131165208, right after _19 (2131165207), because names are compared character by
   * character and "2" follows "19".
   */
  public static final int accessibility_custom_action_2 = 2131165208;
  public static final int accessibility_custom_action_20 = 2131165209;
  public static final int accessibility_custom_action_21 = 2131165210;
  public static final int accessibility_custom_action_22 = 2131165211;
  public static final int accessibility_custom_action_23 = 2131165212;
  public static final int accessibility_custom_action_24 = 2131165213;
  public static final int accessibility_custom_action_25 = 2131165214;
  public static final int accessibility_custom_action_26 = 2131165215;
  public static final int accessibility_custom_action_27 = 2131165216;
  public static final int accessibility_custom_action_28 = 2131165217;
  public static final int accessibility_custom_action_29 = 2131165218;
  public static final int accessibility_custom_action_3 = 2131165219;
  public static final int accessibility_custom_action_30 = 2131165220;
  public static final int accessibility_custom_action_31 = 2131165221;
  public static final int accessibility_custom_action_4 = 2131165222;
  public static final int accessibility_custom_action_5 = 2131165223;
  public static final int accessibility_custom_action_6 = 2131165224;
  public static final int accessibility_custom_action_7 = 2131165225;
  public static final int accessibility_custom_action_8 = 2131165226;
  public static final int accessibility_custom_action_9 = 2131165227;
  /**
   * The action_ names run contiguously from 2131165228 to 2131165246, continuing directly after
   * accessibility_custom_action_9 at 2131165227.
   */
  public static final int action_bar = 2131165228;
  public static final int action_bar_activity_content = 2131165229;
  public static final int action_bar_container = 2131165230;
  public static final int action_bar_root = 2131165231;
  public static final int action_bar_spinner = 2131165232;
  public static final int action_bar_subtitle = 2131165233;
  public static final int action_bar_title = 2131165234;
  public static final int action_container = 2131165235;
  public static final int action_context_bar = 2131165236;
  public static final int action_divider = 2131165237;
  public static final int action_image = 2131165238;
  public static final int action_menu_divider = 2131165239;
  public static final int action_menu_presenter = 2131165240;
  public static final int action_mode_bar = 2131165241;
  public static final int action_mode_bar_stub = 2131165242;
  public static final int action_mode_close_button = 2131165243;
  public static final int action_text = 2131165244;
  public static final int actions = 2131165245;
  public static final int activity_chooser_view_content = 2131165246;
  /**
   * The sequence skips after activity_chooser_view_content (2131165246), so add starts at
   * 2131165250.
   */
  public static final int add = 2131165250;
  public static final int adjust_height = 2131165251;
  public static final int adjust_width = 2131165252;
  /**
   * The capital T still sorts after "d", so alertTitle (2131165256) follows ads_banner_adview_id
   * (2131165253), the field set in the static block.
   */
  public static final int alertTitle = 2131165256;
  public static final int always = 2131165259;
  public static final int async = 2131165271;
  public static final int auto = 2131165272;
  public static final int blocking = 2131165281;
  public static final int browser_actions_header_text = 2131165285;
  public static final int browser_actions_menu_items = 2131165288;
  public static final int browser_actions_menu_view = 2131165289;
  public static final int buttonPanel = 2131165292;
  public static final int checkbox = 2131165303;
  public static final int checked = 2131165304;
  public static final int chronometer = 2131165305;
  public static final int collapseActionView = 2131165308;
  public static final int content = 2131165310;
  public static final int contentPanel = 2131165311;
  public static final int custom = 2131165314;
  public static final int customPanel = 2131165315;
  public static final int decor_content_parent = 2131165319;
  public static final int default_activity_button = 2131165320;
  public static final int dialog_button = 2131165323;
  public static final int disableHome = 2131165326;
  public static final int edit_query = 2131165338;
  public static final int expand_activities_button = 2131165344;
  public static final int expanded_menu = 2131165345;
  public static final int forever = 2131165356;
  public static final int group_divider = 2131165361;
  public static final int home = 2131165367;
  public static final int homeAsUp = 2131165368;
  public static final int icon = 2131165370;
  public static final int icon_group = 2131165371;
  public static final int icon_only = 2131165372;
  public static final int ifRoom = 2131165373;
  public static final int image = 2131165376;
  public static final int info = 2131165379;
  public static final int italic = 2131165381;
  public static final int left = 2131165385;
  public static final int line1 = 2131165387;
  public static final int line3 = 2131165388;
  public static final int listMode = 2131165390;
  public static final int list_item = 2131165391;
  public static final int message = 2131165397;
  public static final int multiply = 2131165400;
  public static final int never = 2131165403;
  public static final int none = 2131165404;
  public static final int normal = 2131165405;
  /**
   * The three notification_ names occupy 2131165406 to 2131165408 in a row.
   */
  public static final int notification_background = 2131165406;
  public static final int notification_main_column = 2131165407;
  public static final int notification_main_column_container = 2131165408;
  public static final int off = 2131165409;
  public static final int on = 2131165410;
  public static final int parentPanel = 2131165415;
  public static final int progress_circular = 2131165422;
  public static final int progress_horizontal = 2131165423;
  public static final int radio = 2131165428;
  public static final int right = 2131165437;
  public static final int right_icon = 2131165438;
  public static final int right_side = 2131165439;
  public static final int screen = 2131165442;
  public static final int scrollIndicatorDown = 2131165443;
  public static final int scrollIndicatorUp = 2131165444;
  public static final int scrollView = 2131165445;
  /**
   * The ten search_ names take the unbroken run 2131165446 to 2131165455.
   */
  public static final int search_badge = 2131165446;
  public static final int search_bar = 2131165447;
  public static final int search_button = 2131165448;
  public static final int search_close_btn = 2131165449;
  public static final int search_edit_frame = 2131165450;
  public static final int search_go_btn = 2131165451;
  public static final int search_mag_icon = 2131165452;
  public static final int search_plate = 2131165453;
  public static final int search_src_text = 2131165454;
  public static final int search_voice_btn = 2131165455;
  public static final int select_dialog_listview = 2131165460;
  public static final int shortcut = 2131165462;
  public static final int showCustom = 2131165463;
  public static final int showHome = 2131165464;
  public static final int showTitle = 2131165465;
  public static final int spacer = 2131165471;
  public static final int split_action_bar = 2131165473;
  public static final int src_atop = 2131165477;
  public static final int src_in = 2131165478;
  public static final int src_over = 2131165479;
  public static final int standard = 2131165480;
  public static final int start = 2131165481;
  public static final int submenuarrow = 2131165487;
  public static final int submit_area = 2131165488;
  public static final int tabMode = 2131165491;
  /**
   * The eight tag_ names fill 2131165492 to 2131165499 contiguously, directly before text at
   * 2131165500.
   */
  public static final int tag_accessibility_actions = 2131165492;
  public static final int tag_accessibility_clickable_spans = 2131165493;
  public static final int tag_accessibility_heading = 2131165494;
  public static final int tag_accessibility_pane_title = 2131165495;
  public static final int tag_screen_reader_focusable = 2131165496;
  public static final int tag_transition_group = 2131165497;
  public static final int tag_unhandled_key_event_manager = 2131165498;
  public static final int tag_unhandled_key_listeners = 2131165499;
  public static final int text = 2131165500;
  public static final int text2 = 2131165501;
  public static final int textSpacerNoButtons = 2131165502;
  public static final int textSpacerNoTitle = 2131165503;
  public static final int time = 2131165504;
  public static final int title = 2131165505;
  public static final int titleDividerNoCustom = 2131165506;
  public static final int title_template = 2131165507;
  public static final int topPanel = 2131165512;
  public static final int unchecked = 2131165516;
  public static final int uniform = 2131165517;
  public static final int up = 2131165519;
  public static final int useLogo = 2131165520;
  public static final int wide = 2131165522;
  public static final int withText = 2131165525;
  public static final int wrap_content = 2131165527;
  /**
   * ALT through SYM hold the lowest values in the table, 2131165184 to 2131165193, because
   * uppercase letters sort before lowercase ones. Being declared at the end of the list does not
   * change where their values fall.
   */
  public static final int ALT = 2131165184;
  public static final int CTRL = 2131165185;
  public static final int FUNCTION = 2131165186;
  public static final int META = 2131165187;
  public static final int SHIFT = 2131165189;
  public static final int SYM = 2131165193;
  /**
   * From here to the end, declarations are out of alphabetical order, but each value still fits
   * the sorted sequence. For example, this name's 2131165195 comes just before
   * accessibility_custom_action_0 at 2131165196.
   */
  public static final int accessibility_action_clickable_span = 2131165195;
  /**
   * center_vertical (2131165300) falls between buttonPanel (2131165292) and checkbox (2131165303)
   * in value.
   */
  public static final int center_vertical = 2131165300;
  /**
   * bottom and top bracket their sorted neighbours: bottom follows blocking (2131165281), and top
   * precedes topPanel (2131165512).
   */
  public static final int bottom = 2131165282;
  public static final int top = 2131165511;
  /**
   * These two sit between browser_actions_header_text (2131165285) and browser_actions_menu_items
   * (2131165288), because "item_" sorts before "items".
   */
  public static final int browser_actions_menu_item_icon = 2131165286;
  public static final int browser_actions_menu_item_text = 2131165287;
  /**
   * dark (2131165316) and light (2131165386) each fill a single slot, after customPanel and left
   * respectively.
   */
  public static final int dark = 2131165316;
  public static final int light = 2131165386;
  /**
   * beginning, middle and end take 2131165279, 2131165398 and 2131165339. This matches their
   * alphabetical positions, not their meaning.
   */
  public static final int beginning = 2131165279;
  public static final int middle = 2131165398;
  public static final int end = 2131165339;
}
