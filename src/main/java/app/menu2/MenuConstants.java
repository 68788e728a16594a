/*
 * Shared names and values: keys for pa type and uid, shield state, unread lists, uid lists and
 * unread sums; the "99+" overflow label; and small groups of numeric flags, codes and states.
 */
package app.menu2;

public class MenuConstants {
  public static final String KEY_PA_TYPE = "pa_type";
  public static final String KEY_PA_UID = "pa_uid";
  public static final String KEY_SHIELD_STATE = "shield_state";
  public static final String KEY_UNREAD_LIST = "un_read_list";
  public static final String KEY_PA_UID_LIST = "pa_uid_list";
  public static final String KEY_PA_UNREAD_SUMS = "pa_unread_sums";

  /**
   * Label used where an unread count is too large to show in full.
   */
  public static final String UNREAD_OVERFLOW_TEXT = "99+";
  public static final int FLAG_7 = 7;
  public static final int FLAG_17 = 17;
  public static final int FLAG_27 = 27;

  public static final int CODE_999 = 999;
  public static final int CODE_666 = 666;
  public static final int CODE_888 = 888;
  public static final int CODE_555 = 555;

  /**
   * Idle, active and done states, numbered 0 to 2 in that order.
   */
  public static final int STATE_IDLE = 0;
  public static final int STATE_ACTIVE = 1;
  public static final int STATE_DONE = 2;
}
