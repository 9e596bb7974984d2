package com.brivozo.tabshramik1.dto;

import java.util.List;

/**
 * conflictingjobApp stays null unless assigned; no empty list is created here.
 */
public class AcceptReplyDTO {

    public List<Integer> conflictingjobApp; //DON'T RENAME THIS

}
