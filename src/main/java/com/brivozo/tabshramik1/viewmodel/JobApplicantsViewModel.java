/*
 * Joins employer and chat data for the applicants screen. It shows the applicants with skills for
 * a job and the notifications for one applicant. It also shows unseen received chat messages and
 * the employer's job list with stats. Every getter returns LiveData from one of two repositories,
 * and both are created once in the constructor.
 */
package com.brivozo.tabshramik1.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.brivozo.tabshramik1.db.ChatMessage;
import com.brivozo.tabshramik1.db.ChatMessageRepository;
import com.brivozo.tabshramik1.db.EmpJob;
import com.brivozo.tabshramik1.db.EmployerJobNotification;
import com.brivozo.tabshramik1.db.EmployerRepository;
import com.brivozo.tabshramik1.db.entity.EmpApplicantWithSkills;

import java.util.List;

public class JobApplicantsViewModel extends AndroidViewModel {

    private EmployerRepository employerRepo;
    private ChatMessageRepository chatRepo;
    public JobApplicantsViewModel(Application application) {
        super(application);

        this.employerRepo = new EmployerRepository(application);
        // The chat repository lets this screen observe unseen messages next to the applicant data,
        // without a second view model.
        this.chatRepo = new ChatMessageRepository(application);
    }

    public LiveData<List<EmpApplicantWithSkills>> getApplicants(String job_id){
        return employerRepo.getApplicants(job_id);
    }

    /**
     * Keyed by an applicant id, not a job id, so the caller passes the id of a single applicant
     * entry.
     */
    public LiveData<List<EmployerJobNotification>> getJobNotifications(String empApp_id){
        return employerRepo.getJobNotifications(empApp_id);
    }

    public LiveData<List<ChatMessage>> getUnseenReceivedMessages(){
        return chatRepo.getUnseenReceivedMessages();
    }

    public LiveData<List<EmpJob>> getEmployerJobs(){

        return employerRepo.getAllJobsWithStats();
    }

}
