package com.torlanix.module.base.ui2;

import java.util.HashMap;

/**
 * 過場動畫分成四種step，每個step以統一標註的String名稱作為key。
 */
public final class TransitionNames {

    /**
     * These keys are public and not final, so reassigning one changes the key every later
     * buildTransitionMap call writes under.
     */
    public static String enterName = "enter";
    public static String leaveName = "leave";
    public static String enterPopName = "enter_pop";
    public static String leavePopName = "leave_pop";

    /**
     * 建立过场动画对应表
     *
     * @param startCode start 进场样式
     * @param endCode   end 出场样式
     * @param popStart  pop start pop 进场样式
     * @param popEnd    pop end 出场样式
     * @return 组合好的过场动画对应表
     */
    public static HashMap<String, Integer> buildTransitionMap(Integer startCode, Integer endCode, Integer popStart, Integer popEnd) {
        // Null styles are still stored, so all four keys are always present.
        HashMap<String, Integer> transitionMap = new HashMap<>();
        transitionMap.put(enterName, startCode);
        transitionMap.put(leaveName, endCode);
        transitionMap.put(enterPopName, popStart);
        transitionMap.put(leavePopName, popEnd);
        return transitionMap;
    }
}
