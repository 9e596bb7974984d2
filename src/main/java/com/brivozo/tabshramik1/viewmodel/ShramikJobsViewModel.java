/*
 * Gives the worker's job screens their job application lists and job notifications from
 * ShramikJobRepository, plus unseen received chat messages from ChatMessageRepository. Each public
 * getter hands back the repository's LiveData directly, and nothing is filtered or cached here.
 * Both repositories are built from the Application once, in the constructor, and are shared by
 * every getter.
 */
package com.brivozo.tabshramik1.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.brivozo.tabshramik1.db.ChatMessage;
import com.brivozo.tabshramik1.db.ChatMessageRepository;
import com.brivozo.tabshramik1.db.JobApplication;
import com.brivozo.tabshramik1.db.JobApplicationWithSkill;
import com.brivozo.tabshramik1.db.ShramikJobRepository;
import com.brivozo.tabshramik1.db.WorkerJobAppNotification;

import java.util.ArrayList;
import java.util.List;

public class ShramikJobsViewModel extends AndroidViewModel {

    private ShramikJobRepository jobRepo;
    private ChatMessageRepository chatRepo;

    public ShramikJobsViewModel(Application application) {
        super(application);
        this.jobRepo = new ShramikJobRepository(application);
        this.chatRepo = new ChatMessageRepository(application);
    }

    public LiveData<List<JobApplication>> getAllJobApplications(){
        return jobRepo.getAllJobApplications();
    }

    /**
     * Fulfilled and ongoing jobs come back as one combined list, the same way applied and offered
     * jobs do in getAppliedAndOfferedJobs.
     */
    public LiveData<List<JobApplication>> getFulfilledAndOngoingJobs(){
        return jobRepo.getFulfilledAndOngoingJobs();
    }

    /**
     * Unlike the other job lists, each item here carries its skill, as JobApplicationWithSkill.
     */
    public LiveData<List<JobApplicationWithSkill>> getMyJobs(){
        return jobRepo.getMyJobs();
    }

    public LiveData<List<JobApplication>> getAppliedAndOfferedJobs(){
        return jobRepo.getAppliedAndOfferedJobs();
    }


    /**
     * Reads searched jobs from the repository as JobApplication items, so it is separate from
     * SearchJobsViewModel, which holds its own ShramikJobDTO list.
     */
    public LiveData<List<JobApplication>> getSearchedJobs(){
        return jobRepo.getSearchedJobs();
    }


    public LiveData<List<WorkerJobAppNotification>> getWorkerJobAppNotifications(){
        return jobRepo.getWorkerJobAppNotifications();
    }


    private List<JobApplication> getSampleJobs() {
        List<JobApplication> jobApplications = new ArrayList<>();
        for (int i = 0; i < 15; i++) {

            jobApplications.add(new JobApplication("PainterJob"+i));
            jobApplications.add(new JobApplication("Carpenter Job" + i));
            jobApplications.add(new JobApplication("Plumber Job" + i));
        }
        return jobApplications;
    }

    /**
     * Backed by the same chat repository call as JobApplicantsViewModel, so worker and employer
     * screens count unseen messages the same way.
     */
    public LiveData<List<ChatMessage>> getUnseenReceivedMessages(){
        return chatRepo.getUnseenReceivedMessages();
    }


}
