/*
 * One application as the employer side receives it; KamyappMapper.mapToEmpApplicant flattens it
 * into local applicant, skill, note and call rows.
 */
package com.brivozo.tabshramik1.dto;

import java.util.List;

public class EmployerJobApplicationDTO {

    public ApplicantDTO user;
    public ShramikJobDTO job;
    public int id;
    public String state;
    public long modifiedDate;
    public float distance;
    public List<NoteDTO> notes;
    public List<CallDTO> callLog;
}
