package com.drarevia.vegan.model.bean.jsonbean;

/**
 * The same praise answer as PraiseBean: the count and whether it is now praised.
 */
public class PediaPutloveBean extends PraiseBean {
}
