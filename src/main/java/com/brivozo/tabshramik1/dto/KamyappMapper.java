/*
 * Converts between server DTOs and local database entities in both directions through static
 * methods that keep no per-call state. Worker applications and employer applicants flow from DTO
 * lists into entity objects that carry their skills, notes and calls. Stored jobs, skills, profile
 * and education flow back into DTOs. List-level methods reuse single-item helpers such as
 * mapToSkill, mapToJobSkill and the education mappers. The only shared state is one static parser
 * for job start dates.
 */
package com.brivozo.tabshramik1.dto;

import android.util.Log;

import com.brivozo.tabshramik1.db.EmpApplicant;
import com.brivozo.tabshramik1.db.EmpJob;
import com.brivozo.tabshramik1.db.JobApplication;
import com.brivozo.tabshramik1.db.JobApplicationWithSkill;
import com.brivozo.tabshramik1.db.JobStat;
import com.brivozo.tabshramik1.db.ShramikJob;
import com.brivozo.tabshramik1.db.entity.ApplicantCall;
import com.brivozo.tabshramik1.db.entity.ApplicantNote;
import com.brivozo.tabshramik1.db.entity.ApplicantSkill;
import com.brivozo.tabshramik1.db.entity.Category;
import com.brivozo.tabshramik1.db.entity.Education;
import com.brivozo.tabshramik1.db.entity.EducationWithSub;
import com.brivozo.tabshramik1.db.entity.EmpApplicantWithSkills;
import com.brivozo.tabshramik1.db.entity.JAppSkill;
import com.brivozo.tabshramik1.db.entity.JobEducation;
import com.brivozo.tabshramik1.db.entity.JobSkill;
import com.brivozo.tabshramik1.db.entity.Skill;
import com.brivozo.tabshramik1.db.entity.SubEducation;
import com.brivozo.tabshramik1.network.Page;
import com.brivozo.tabshramik1.utils.ListUtil;
import com.brivozo.tabshramik1.utils.StringUtil;
import com.brivozo.tabshramik1.utils.WorkerProfile;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class KamyappMapper {

    /**
     * Reads year-month-day start dates, such as "2021-03-05", into a Date at midnight in the
     * default time zone.
     */
    private static SimpleDateFormat dateParser = new SimpleDateFormat("yyyy-MM-dd");

    /**
     * Maps each worker application, in order, to one JobApplicationWithSkill; the list must be
     * non-null, and an empty list gives an empty result.
     */
    public static List<JobApplicationWithSkill> mapShramikApplications(List<WorkerJobAppDTO> jobAppDTOs) {
        List<JobApplicationWithSkill> jobApplicationWithSkillArrayList = new ArrayList<>();
        for (WorkerJobAppDTO jobAppDTO : jobAppDTOs) {
            jobApplicationWithSkillArrayList.add(mapToJobApplicationWithSkill(jobAppDTO));
        }
        return jobApplicationWithSkillArrayList;
    }

    /**
     * Copies the job's fields and the employer's contact details from the nested job and its
     * creator. The application id becomes a string, which also keys the skills. The server's
     * modifiedDate fills both modifiedDate and appliedTimeStamp.
     */
    private static JobApplicationWithSkill mapToJobApplicationWithSkill(WorkerJobAppDTO workerJobAppDTO) {
        JobApplicationWithSkill jobApplicationWithSkill = new JobApplicationWithSkill();
        jobApplicationWithSkill.jobApp = new JobApplication(workerJobAppDTO.job.jobName);
        jobApplicationWithSkill.jobApp.setId(Integer.toString(workerJobAppDTO.id));
        jobApplicationWithSkill.jobApp.setJobId(workerJobAppDTO.job.id);
        jobApplicationWithSkill.jobApp.setDescription(workerJobAppDTO.job.jobDesc);
        jobApplicationWithSkill.jobApp.setLocation(workerJobAppDTO.job.location);
        jobApplicationWithSkill.jobApp.setRate(workerJobAppDTO.job.rate);
        jobApplicationWithSkill.jobApp.setState(workerJobAppDTO.state);
        jobApplicationWithSkill.jobApp.modifiedDate=workerJobAppDTO.modifiedDate;
        jobApplicationWithSkill.jobApp.appliedTimeStamp=workerJobAppDTO.modifiedDate;
        // Only ParseException is caught: an unparseable date has its stack trace printed and
        // startDate keeps its prior value, so the rest of the mapping still completes.
        try {
            jobApplicationWithSkill.jobApp.startDate = dateParser.parse(workerJobAppDTO.job.startDate).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }

        jobApplicationWithSkill.jobApp.setDistance(workerJobAppDTO.job.distance);
        jobApplicationWithSkill.jobApp.setEmpMobileNumber(workerJobAppDTO.job.createdBy.getMobileNumber());
        jobApplicationWithSkill.jobApp.setEmpProfileURL(workerJobAppDTO.job.createdBy.getProfileURL());
        jobApplicationWithSkill.jobApp.setEmpName(workerJobAppDTO.job.createdBy.getName());
        Log.d("KamyappMapper", "Dist" + String.valueOf(workerJobAppDTO.job.distance));
        // The skills come from the job, not the applicant, and each is keyed by the application id
        // as a string; e.g. id 17 keys them all with "17".
        jobApplicationWithSkill.skills = KamyappMapper.mapToSkill(workerJobAppDTO.job.skills, Integer.toString(workerJobAppDTO.id));
        return jobApplicationWithSkill;
    }

    /**
     * Builds a new JobApplication from the one inside the wrapper and drops the skills. Only the
     * fields set here are copied; appliedTimeStamp and the employer's profile URL and name are not
     * set by this method.
     */
    public static JobApplication mapToJobApp(JobApplicationWithSkill jobApplicationWithSkill) {
        JobApplication jobApp = new JobApplication(jobApplicationWithSkill.jobApp.getName());
        jobApp.setId(jobApplicationWithSkill.jobApp.getId());
        jobApp.setJobId(jobApplicationWithSkill.jobApp.getJobId());
        jobApp.setDescription(jobApplicationWithSkill.jobApp.getDescription());
        jobApp.setLocation(jobApplicationWithSkill.jobApp.getLocation());
        jobApp.setRate(jobApplicationWithSkill.jobApp.getRate());
        jobApp.setState(jobApplicationWithSkill.jobApp.getState());
        jobApp.setModifiedDate(jobApplicationWithSkill.jobApp.getModifiedDate());
        jobApp.setStartDate(jobApplicationWithSkill.jobApp.getStartDate());
        jobApp.setDistance(jobApplicationWithSkill.jobApp.getDistance());
        jobApp.setEmpMobileNumber(jobApplicationWithSkill.jobApp.getEmpMobileNumber());
        return jobApp;
    }


    /**
     * Copies a server job into the local entity field by field, with the id passed through as it
     * is. Skills and stats are not copied here; mapToJobSkills and mapToJobStat map them
     * separately.
     */
    public static ShramikJob mapToJob(ShramikJobDTO shramikJobDTO) {
        ShramikJob shramikJob = new ShramikJob(shramikJobDTO.jobName);
        shramikJob.setId(shramikJobDTO.id);
        shramikJob.setJobDesc(shramikJobDTO.jobDesc);
        shramikJob.setLocation(shramikJobDTO.location);
        shramikJob.setRate(shramikJobDTO.rate);
        shramikJob.setState(shramikJobDTO.state);
        shramikJob.modifiedDate = shramikJobDTO.modifiedDate;
        shramikJob.setAddress(shramikJobDTO.address);
        shramikJob.setStartDate(shramikJobDTO.startDate);
        shramikJob.setNoOfPeople(shramikJobDTO.noOfPeople);
        shramikJob.setPincode(shramikJobDTO.pincode);
        shramikJob.setDistance(shramikJobDTO.distance);
        shramikJob.setArea(shramikJobDTO.area);
        shramikJob.setCity(shramikJobDTO.city);
        shramikJob.setGender(shramikJobDTO.gender);
        return shramikJob;
    }

    /**
     * Turns each stats entry into one JobStat tagged with the job id, narrowing the value with
     * intValue; e.g. key "k" with 12 gives a JobStat of (job id, "k", 12). The map must be
     * non-null, and the list follows the map's key order.
     */
    public static List<JobStat> mapToJobStat(ShramikJobDTO shramikJobDTO) {
        List<JobStat> jobStatList = new ArrayList<>();
        for (String key:shramikJobDTO.stats.keySet()){
            jobStatList.add(new JobStat(shramikJobDTO.id,key,shramikJobDTO.stats.get(key).intValue()));
        }
        return jobStatList;
    }


    /**
     * Builds the profile DTO from the locally edited profile. The DTO's constructor has already
     * created the address, so its street and pincode fields are set directly.
     */
    public static WorkerProfileDTO mapWorkerProfileToDTO(WorkerProfile workerProfile) {

        WorkerProfileDTO workerProfileDTO = new WorkerProfileDTO();
        workerProfileDTO.name = workerProfile.getName();
        // Gender is sent upper-cased, e.g. "male" becomes "MALE"; an empty string leaves the DTO's
        // gender null.
        if (!"".equals(workerProfile.getGender())) {
            workerProfileDTO.gender = (workerProfile.getGender()).toUpperCase();
        }
        workerProfileDTO.address.street1 = (workerProfile.getAddress1());
        workerProfileDTO.address.street2 = (workerProfile.getAddress2());
        // A pincode that is not a number, or is null, makes parseInt throw NumberFormatException
        // and becomes 0, which concatenatedAddress treats as no pincode; e.g. "56A001" gives 0.
        try {
            workerProfileDTO.address.pincode = (Integer.parseInt(workerProfile.getPincode()));
        } catch (NumberFormatException nfe) {
            workerProfileDTO.address.pincode = 0;
        }
        workerProfileDTO.profileURL = (workerProfile.getProfileURL());
        workerProfileDTO.skills = workerProfile.getSkills();
        workerProfileDTO.eduString = workerProfile.getEduString();
        workerProfileDTO.course = workerProfile.getCourse();
        workerProfileDTO.passingYear = workerProfile.getPassingYear();
        workerProfileDTO.university = workerProfile.getUniversity();
        // Education and sub-education are mapped only when set locally; otherwise the DTO fields
        // stay null.
        if(workerProfile.getEducation()!=null) {
            workerProfileDTO.userEducation = mapToEducationDTO(workerProfile.getEducation());
        }
        if(workerProfile.getSubEducation()!=null) {
            workerProfileDTO.userSubEducation = mapToSubEducationDTO(workerProfile.getSubEducation());
        }
        return workerProfileDTO;
    }


    /**
     * Flattens an employer-side application into local rows. job and user must be non-null.
     * user.skills must also be non-null because it is iterated without a check. notes and callLog
     * may be null or empty.
     */
    public static EmpApplicantWithSkills mapToEmpApplicant(EmployerJobApplicationDTO employerJobApplicationDTO) {
        EmpApplicantWithSkills empApplicantWithSkills = new EmpApplicantWithSkills();
        empApplicantWithSkills.empApplicant = new EmpApplicant();
        // The application id, not the user id, becomes the applicant row's id; the user's own id
        // goes to userId.
        empApplicantWithSkills.empApplicant.id = employerJobApplicationDTO.id;
        empApplicantWithSkills.empApplicant.jobId = employerJobApplicationDTO.job.id;
        empApplicantWithSkills.empApplicant.userId = employerJobApplicationDTO.user.id;
        empApplicantWithSkills.empApplicant.username = employerJobApplicationDTO.user.username;
        empApplicantWithSkills.empApplicant.name = employerJobApplicationDTO.user.name;
        empApplicantWithSkills.empApplicant.mobileNumber = employerJobApplicationDTO.user.mobileNumber;
        empApplicantWithSkills.empApplicant.state = employerJobApplicationDTO.state;
        empApplicantWithSkills.empApplicant.gender = employerJobApplicationDTO.user.gender;
        empApplicantWithSkills.empApplicant.profileURL = employerJobApplicationDTO.user.profileURL;
        // Without an address, the row's address field is left at its default.
        if (employerJobApplicationDTO.user.address != null) {
            empApplicantWithSkills.empApplicant.address = employerJobApplicationDTO.user.address.concatenatedAddress();
        }
        empApplicantWithSkills.empApplicant.distance = employerJobApplicationDTO.distance;
        empApplicantWithSkills.empApplicant.modifiedDate = employerJobApplicationDTO.modifiedDate;
        // Skills, notes and calls are always given new lists, so readers get empty lists instead
        // of null.
        empApplicantWithSkills.skills = new ArrayList<>();
        // Each skill row takes the application id as applicantId so it joins back to this
        // applicant row.
        for (SubskillMappingDTO subskillDTO : employerJobApplicationDTO.user.skills) {
            ApplicantSkill applicantSkill = new ApplicantSkill();
            applicantSkill.applicantId = empApplicantWithSkills.empApplicant.id;
            applicantSkill.skillId = subskillDTO.skillSubCategoryId;
            applicantSkill.expInMonths = subskillDTO.expInMonths;
            applicantSkill.name = subskillDTO.name;
            empApplicantWithSkills.skills.add(applicantSkill);
        }
        empApplicantWithSkills.notes = new ArrayList<>();
        if (!ListUtil.isEmpty(employerJobApplicationDTO.notes)) {
            for (NoteDTO noteDTO : employerJobApplicationDTO.notes) {
                ApplicantNote applicantNote = new ApplicantNote();
                // Note ids arrive as strings and must be numeric, or Integer.parseInt throws and
                // the whole applicant fails to map.
                applicantNote.setId(Integer.parseInt(noteDTO.id));
                applicantNote.setNote(noteDTO.note);
                applicantNote.setNoteTimestamp(noteDTO.noteTimestamp);
                applicantNote.applicantId = employerJobApplicationDTO.id;
                empApplicantWithSkills.notes.add(applicantNote);

            }
        }
        empApplicantWithSkills.calls = new ArrayList<>();
        if (!ListUtil.isEmpty(employerJobApplicationDTO.callLog)) {
            for (CallDTO callDTO : employerJobApplicationDTO.callLog) {
                ApplicantCall applicantCall = new ApplicantCall();
                // Only the direction and timestamp of each call are kept; the call's own id is not
                // copied into the row.
                applicantCall.applicantId = employerJobApplicationDTO.id;
                applicantCall.callInputType = callDTO.getCallInputType();
                applicantCall.callTimestamp = callDTO.getCallTimestamp();
                empApplicantWithSkills.calls.add(applicantCall);
            }
        }
        return empApplicantWithSkills;
    }

    /**
     * Maps each employer application in order; the list must be non-null, and one entry that fails
     * to map stops the whole list.
     */
    public static List<EmpApplicantWithSkills> mapToEmpApplicantList(List<EmployerJobApplicationDTO> jobAppDTOs) {
        List<EmpApplicantWithSkills> empApplicantList = new ArrayList<>();
        for (EmployerJobApplicationDTO jobAppDTO : jobAppDTOs) {
            empApplicantList.add(mapToEmpApplicant(jobAppDTO));
        }
        return empApplicantList;
    }

    /**
     * Returns a Page with the same counts, size, number and first/last/empty flags, while content
     * is not set by this method.
     */
    public static Page copyExceptContent(Page page) {
        Page copiedPage = new Page();
        copiedPage.totalElements = page.totalElements;
        copiedPage.last = page.last;
        copiedPage.totalPages = page.totalPages;
        copiedPage.numberOfElements = page.numberOfElements;
        copiedPage.first = page.first;
        copiedPage.size = page.size;
        copiedPage.number = page.number;
        copiedPage.empty = page.empty;
        return copiedPage;
    }

    /**
     * The server sends ids as strings; id and createdBy must both be numeric or parseInt throws
     * NumberFormatException, e.g. "7" gives 7.
     */
    public static Category mapToCategory(SkillCategoryDTO skillCategoryDTO) {
        int id = Integer.parseInt(skillCategoryDTO.id);
        String name = skillCategoryDTO.name;
        int createdBy = Integer.parseInt(skillCategoryDTO.createdBy);
        return new Category(id, name, createdBy);
    }

    /**
     * Turns selected sub-skills into mappings for a job request, with experience fixed at 0 and
     * name left null; each id must be a numeric string.
     */
    public static List<SubskillMappingDTO> mapToJobRequestSkillDTO(List<SubskillDTO> jobSkills) {
        List<SubskillMappingDTO> jobRequestSkillDTOS = new ArrayList<>();
        for (SubskillDTO subSkill : jobSkills) {
            SubskillMappingDTO jobRequestSkillDTO = new SubskillMappingDTO();
            jobRequestSkillDTO.skillSubCategoryId = Integer.parseInt(subSkill.id);
            jobRequestSkillDTO.expInMonths = 0;
            jobRequestSkillDTOS.add(jobRequestSkillDTO);
        }
        return jobRequestSkillDTOS;
    }

    /**
     * Copies a worker's skills in list order, keeping the id, months of experience and name.
     */
    public static List<SubskillMappingDTO> mapToSubSkillMappingDTO(List<Skill> skills) {
        List<SubskillMappingDTO> workerSkills = new ArrayList<>();
        for (Skill skill : skills) {
            SubskillMappingDTO workerSkill = new SubskillMappingDTO();
            workerSkill.skillSubCategoryId = skill.getId();
            workerSkill.expInMonths = skill.getExperience();
            workerSkill.name = skill.getName();
            workerSkills.add(workerSkill);

        }
        return workerSkills;
    }

    /**
     * Rebuilds a sub-skill list from a stored job's skills, marking every entry isSelected and
     * turning the int skill id into its string form; createdBy and skillCategory stay null.
     */
    public static List<SubskillDTO> mapToSubSkillDTO(List<JobSkill> jobSkills) {
        List<SubskillDTO> subskillDTOS = new ArrayList<>();
        for (JobSkill jobSkill : jobSkills) {
            SubskillDTO subskillDTO = new SubskillDTO();
            subskillDTO.id = Integer.toString(jobSkill.skillId);
            subskillDTO.name = jobSkill.name;
            subskillDTO.isSelected = true;
            subskillDTOS.add(subskillDTO);
        }
        return subskillDTOS;
    }

    /**
     * Each JAppSkill receives skillSubCategoryId twice, as its first and third constructor
     * arguments, along with the application id, name and experience.
     */
    public static List<JAppSkill> mapToSkill(List<SubskillMappingDTO> jobRequestSkillDTOS, String appId) {
        List<JAppSkill> jappSkills = new ArrayList<>();
        for (SubskillMappingDTO jobRequestSkillDTO : jobRequestSkillDTOS) {
            jappSkills.add(new JAppSkill(jobRequestSkillDTO.skillSubCategoryId, appId,
                    jobRequestSkillDTO.skillSubCategoryId, jobRequestSkillDTO.name, jobRequestSkillDTO.expInMonths));

        }
        return jappSkills;
    }

    /**
     * Builds an upload DTO from a stored job. Pincode defaults to 0 and is parsed only when the
     * stored string is not empty, so a non-numeric value throws NumberFormatException. noOfPeople
     * becomes text, e.g. 3 gives "3". The skills field is left as an empty list, because
     * selectedJobSubSkills carries the job's skills. State is not set here.
     */
    public static JobRequestDTO mapToJobRequestDTO(EmpJob job) {
        JobRequestDTO jobRequestDto = new JobRequestDTO();
        jobRequestDto.jobName = job.job.getJobName();
        jobRequestDto.jobDesc = job.job.getJobDesc();
        jobRequestDto.address = job.job.getAddress();
        jobRequestDto.pincode = 0;
        if(!StringUtil.isEmpty(job.job.getPincode())) {
            jobRequestDto.pincode = Integer.parseInt(job.job.getPincode());
        }
        jobRequestDto.rate = job.job.getRate();
        jobRequestDto.noOfPeople = String.valueOf(job.job.getNoOfPeople());
        jobRequestDto.startDate = job.job.getStartDate();
        jobRequestDto.selectedJobSubSkills = KamyappMapper.mapToSubSkillDTO(job.skills);
        jobRequestDto.skills = new ArrayList<>();
        if(job.education!=null) {
            jobRequestDto.jobEducation = KamyappMapper.mapToEducationDTO(job.education);
        }
        jobRequestDto.gender = job.job.gender;
        return jobRequestDto;
    }


    /**
     * Tags one skill mapping with its job id for local storage, copying id, name and experience.
     */
    public static JobSkill mapToJobSkill(SubskillMappingDTO jobRequestSkillDTO, String jobId) {
        JobSkill jobSkill = new JobSkill();
        jobSkill.jobId = jobId;
        jobSkill.skillId = jobRequestSkillDTO.skillSubCategoryId;
        jobSkill.name = jobRequestSkillDTO.name;
        jobSkill.expInMonths = jobRequestSkillDTO.expInMonths;
        return jobSkill;
    }

    /**
     * The job's skills list must be non-null; every entry gets the same job id.
     */
    public static List<JobSkill> mapToJobSkills(ShramikJobDTO shramikJobDTO) {
        List<JobSkill> jobSkillList = new ArrayList<>();
        for (SubskillMappingDTO jobRequestSkillDTO : shramikJobDTO.skills){
            jobSkillList.add(KamyappMapper.mapToJobSkill(jobRequestSkillDTO,shramikJobDTO.id));
        }

        return jobSkillList;
    }

    /**
     * Maps each education, with its sub-educations, in list order; the list must be non-null.
     */
    public static List<EducationWithSub> mapToEducationWithSubList(List<EducationDTO> educations) {
        List<EducationWithSub> educationWithSubList = new ArrayList<>();
        for (EducationDTO educationDTO:educations){
            educationWithSubList.add(mapToEducationWithSub(educationDTO));
        }
        return educationWithSubList;
    }

    /**
     * Sub-educations get the parent id from the newly built Education, so child rows link to their
     * parent; subEducations must be non-null.
     */
    public static EducationWithSub mapToEducationWithSub(EducationDTO educationDTO) {
        Education education = new Education(educationDTO.id, educationDTO.name, educationDTO.hierarchy);
        List<SubEducation> subEducations = mapToSubEducationList(educationDTO.subEducations, education.getId());
        EducationWithSub educationWithSub = new EducationWithSub(education, subEducations);
        return educationWithSub;
    }

    public static List<SubEducation> mapToSubEducationList(List<SubEducationDTO> subEducations, int eduId) {
        List<SubEducation> subEducationList = new ArrayList<>();
        for (SubEducationDTO subEducation:subEducations){
            subEducationList.add(mapToSubEducation(subEducation,eduId));
        }
        return subEducationList;
    }

    /**
     * The parent id is set after construction because the constructor takes only id, name and
     * creator.
     */
    public static SubEducation mapToSubEducation(SubEducationDTO subEducationDTO, int eduId) {
        SubEducation subEducation = new SubEducation(subEducationDTO.id ,subEducationDTO.name ,subEducationDTO.createdBy);
        subEducation.setEdu_id(eduId);
        return subEducation;
    }

    /**
     * Only id, name and hierarchy are copied, so subEducations stays null in the result.
     */
    public static EducationDTO mapToEducationDTO(Education userEducation) {
        EducationDTO educationDTO = new EducationDTO();
        educationDTO.id = userEducation.getId();
        educationDTO.name = userEducation.getName();
        educationDTO.hierarchy = userEducation.getHierarchy();
        return educationDTO;
    }

    public static SubEducationDTO mapToSubEducationDTO(SubEducation subEducation) {
        SubEducationDTO subEducationDTO = new SubEducationDTO();
        subEducationDTO.id = (subEducation.getId());
        subEducationDTO.name = (subEducation.getName());
        subEducationDTO.createdBy = (subEducation.getCreatedBy());
        return subEducationDTO;
    }

    /**
     * Same copy as the Education overload, but reads the education stored with a job.
     */
    public static EducationDTO mapToEducationDTO(JobEducation jobEducation) {
        EducationDTO educationDTO = new EducationDTO();
        educationDTO.id = jobEducation.getId();
        educationDTO.name = jobEducation.getName();
        educationDTO.hierarchy = jobEducation.getHierarchy();
        return educationDTO;
    }

    /**
     * Attaches the job id so the education row belongs to that job; sub-educations are not stored
     * with it.
     */
    public static JobEducation mapToJobEducation(EducationDTO educationDTO, String jobId) {
        return new JobEducation(educationDTO.id ,jobId, educationDTO.name, educationDTO.hierarchy);
    }
}
