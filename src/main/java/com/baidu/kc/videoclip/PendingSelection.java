package com.baidu.kc.videoclip;

import com.baidu.kc.network.LemmaQuestionItemV1;
import com.baidu.kc.network.QuestionItemV1;

/**
 * The question a capture was started for, posted on the bus (4001) once its video is published.
 */
public class PendingSelection {
    public QuestionItemV1 questionItem;
    public LemmaQuestionItemV1 lemmaQuestionItem;
}
