// Stand-in for the app's REST server: its state (users, catalogue, jobs, applications, feedback) kept in
// memory, and the rules of each endpoint. StubServer maps HTTP calls onto these methods.
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.stream.Collectors;

/**
 * All methods are called while holding this object's monitor; the public read methods take it too.
 * Field names of the nested classes are the JSON keys of the app's DTOs.
 */
public class Store {
    static final int PAGE_SIZE = 20;
    private static final List<String> LADDER = List.of("APPLIED", "OFFERED", "ACCEPTED", "COMPLETE");

    /** A failure answered with this HTTP status and the message as plain text. */
    public static class Http extends RuntimeException {
        final int code;

        Http(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    public static class Address { public String street1, street2; public int pincode; }
    public static class SkillMapping { public int skillSubCategoryId; public String name; public int expInMonths; }
    public static class SubEducation { public int id; public String name; public int createdBy; }
    public static class Education { public int id; public String name; public Integer hierarchy; public List<SubEducation> subEducations; }
    public static class Category { public String id, name, createdBy = "0"; }
    public static class Subskill { public String id, name, createdBy = "0"; public Category skillCategory; }
    public static class CallLog { public String id, callInputType; public long callTimestamp; }
    public static class Note { public String id, note; public long noteTimestamp; }

    public static class Profile {
        public String name, gender;
        public Address address;
        public String profileURL;
        public List<SkillMapping> skills = new ArrayList<>();
        public String state, eduString, course, university, passingYear;
        public Education userEducation;
        public SubEducation userSubEducation;
    }

    public static class User {
        public int id;
        public long mobile;
        public Profile profile = new Profile();
        public Double latitude, longitude;
        public String fcmToken;
        public long modifiedDate;
    }

    /** Body of POST jobs and PUT jobs/{id} (the app's JobRequestDTO). */
    public static class JobRequest {
        String jobName, jobDesc, address, rate, noOfPeople, startDate, gender, state;
        Integer pincode;
        List<SkillMapping> skills;
        List<Subskill> selectedJobSubSkills;
        Education jobEducation;
    }

    public static class Job {
        public int id, ownerId, noOfPeople;
        public String jobName, jobDesc, address, rate, gender, state, startDate;
        public Integer pincode;
        public List<SkillMapping> skills;
        public Education jobEducation;
        public long modifiedDate;
    }

    public static class Application {
        public int id, jobId, userId;
        public String state, comment;
        public float distance;
        public long modifiedDate;
        public List<Note> notes = new ArrayList<>();
        public List<CallLog> callLog = new ArrayList<>();
    }

    public static class Feedback {
        public int userId;
        public Integer jobAppId;
        public String feedbackMessage;
    }

    private static class Place { int pincode; String area, city; double latitude, longitude; }
    private static class CategoryEntry { String id, name; List<Subskill> subskills; }
    private static class Data { List<CategoryEntry> skillCategories; List<Education> educations; List<Place> pincodes; List<Long> banned; }

    private final Gson gson = new GsonBuilder().serializeNulls().create();
    private final SecureRandom random = new SecureRandom();
    private final List<Category> categories = new ArrayList<>();
    private final Map<String, List<Subskill>> subskillsByCategory = new HashMap<>();
    private final Map<Integer, Subskill> subskills = new HashMap<>();
    private final List<Education> educations;
    private final Map<Integer, Place> places = new HashMap<>();
    private final Set<Long> banned;
    private final Map<Long, String> otps = new HashMap<>();
    private final Map<String, Integer> tokens = new HashMap<>();
    private final Map<Integer, User> users = new LinkedHashMap<>();
    private final Map<Integer, Job> jobs = new LinkedHashMap<>();
    private final Map<Integer, Application> applications = new LinkedHashMap<>();
    private final Map<String, byte[]> photos = new HashMap<>();
    private final List<Feedback> feedback = new ArrayList<>();
    private final List<Feedback> reports = new ArrayList<>();
    private int userSeq, jobSeq, appSeq, noteSeq, photoSeq;

    Store(Path catalogue) throws IOException {
        Data data = gson.fromJson(Files.readString(catalogue, StandardCharsets.UTF_8), Data.class);
        for (CategoryEntry entry : data.skillCategories) {
            Category category = new Category();
            category.id = entry.id;
            category.name = entry.name;
            categories.add(category);
            for (Subskill subskill : entry.subskills) {
                subskill.skillCategory = category;
                subskills.put(Integer.parseInt(subskill.id), subskill);
            }
            subskillsByCategory.put(entry.id, entry.subskills);
        }
        educations = data.educations;
        for (Place place : data.pincodes) places.put(place.pincode, place);
        banned = new HashSet<>(data.banned);
    }

    // ---- read access for tests ----

    /** The OTP last sent to this number and not yet used, or null. */
    public synchronized String lastOtp(long mobile) { return otps.get(mobile); }
    public synchronized List<User> users() { return new ArrayList<>(users.values()); }
    public synchronized List<Job> jobs() { return new ArrayList<>(jobs.values()); }
    public synchronized List<Application> applications() { return new ArrayList<>(applications.values()); }
    public synchronized List<Feedback> feedback() { return new ArrayList<>(feedback); }
    public synchronized List<Feedback> reports() { return new ArrayList<>(reports); }
    public synchronized byte[] photo(String profileURL) { return photos.get(profileURL); }

    // ---- login and profile ----

    /** The SMS gateway's stand-in: the OTP goes to the console. */
    void sendOtp(long mobile) {
        String otp = String.valueOf(100000 + random.nextInt(900000));
        otps.put(mobile, otp);
        System.out.println("SMS to " + mobile + ": your OTP is " + otp);
    }

    /** Answers a token and opens the chat account the app derives from it (jid = mobile, password = token[0..6]). */
    Map<String, String> validate(long mobile, long otp) {
        if (!String.valueOf(otp).equals(otps.get(mobile))) throw new Http(401, "Wrong or expired OTP");
        otps.remove(mobile);
        User user = users.values().stream().filter(u -> u.mobile == mobile).findFirst().orElse(null);
        if (user == null) {
            user = new User();
            user.id = ++userSeq;
            user.mobile = mobile;
            user.modifiedDate = now();
            users.put(user.id, user);
        }
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, user.id);
        XmppAccounts.register(String.valueOf(mobile), token.substring(0, 6));
        return Map.of("token", token);
    }

    /** The user named by "bearer &lt;token&gt;", or null. */
    User userFor(String authorization) {
        if (authorization == null || !authorization.regionMatches(true, 0, "bearer ", 0, 7)) return null;
        Integer id = tokens.get(authorization.substring(7).trim());
        return id == null ? null : users.get(id);
    }

    JsonObject userProfile(User user) {
        JsonObject json = gson.toJsonTree(user.profile).getAsJsonObject();
        json.addProperty("id", String.valueOf(user.id));
        return json;
    }

    /** The profile photo is set only through savePhoto. */
    Profile updateProfile(User user, Profile profile) {
        if (profile == null) throw new Http(400, "Profile expected");
        profile.profileURL = user.profile.profileURL;
        profile.skills = skills(profile.skills);
        profile.userEducation = education(profile.userEducation);
        user.profile = profile;
        user.modifiedDate = now();
        return profile;
    }

    Profile savePhoto(User user, String fileName, byte[] image) {
        int dot = fileName.lastIndexOf('.');
        String name = "user" + user.id + "-" + (++photoSeq) + (dot >= 0 ? fileName.substring(dot) : ".jpg");
        photos.put(name, image);
        user.profile.profileURL = name;
        user.modifiedDate = now();
        return user.profile;
    }

    void saveLocation(User user, double latitude, double longitude) {
        user.latitude = latitude;
        user.longitude = longitude;
    }

    boolean banned(long mobile) { return banned.contains(mobile); }

    // ---- catalogue ----

    JsonObject categories(int page) { return page(categories, page, c -> c); }

    Category category(String id) {
        return categories.stream().filter(c -> c.id.equals(id)).findFirst()
                .orElseThrow(() -> new Http(404, "No skill category " + id));
    }

    JsonObject subskills(String categoryId, int page) {
        category(categoryId);
        return page(subskillsByCategory.get(categoryId), page, s -> s);
    }

    List<Education> educations() { return educations; }

    /** Skill ids must be in the catalogue; names come from it. */
    private List<SkillMapping> skills(List<SkillMapping> given) {
        List<SkillMapping> result = new ArrayList<>();
        if (given == null) return result;
        for (SkillMapping mapping : given) {
            Subskill subskill = subskills.get(mapping.skillSubCategoryId);
            if (subskill == null) throw new Http(400, "No skill " + mapping.skillSubCategoryId);
            mapping.name = subskill.name;
            result.add(mapping);
        }
        return result;
    }

    /** The catalogue's level for the given id, without its sub-educations. */
    private Education education(Education given) {
        if (given == null) return null;
        Education known = educations.stream().filter(e -> e.id == given.id).findFirst()
                .orElseThrow(() -> new Http(400, "No education " + given.id));
        Education ref = new Education();
        ref.id = known.id;
        ref.name = known.name;
        ref.hierarchy = known.hierarchy;
        return ref;
    }

    // ---- jobs ----

    JsonObject createJob(User owner, JobRequest request) {
        Job job = new Job();
        job.ownerId = owner.id;
        job.state = "ACTIVE";
        edit(job, request);
        job.id = ++jobSeq;
        jobs.put(job.id, job);
        return jobJson(job, null);
    }

    /** Replaces the job's fields with the request's; a null state keeps the current one. */
    private void edit(Job job, JobRequest request) {
        if (request == null || request.jobName == null || request.jobName.isBlank()) throw new Http(400, "jobName is required");
        job.jobName = request.jobName;
        job.jobDesc = request.jobDesc;
        job.address = request.address;
        job.pincode = request.pincode;
        job.rate = request.rate;
        job.noOfPeople = request.noOfPeople == null || request.noOfPeople.isBlank() ? 0 : Integer.parseInt(request.noOfPeople.trim());
        job.startDate = date(request.startDate);
        job.gender = request.gender == null ? "ANY" : request.gender.toUpperCase();
        List<SkillMapping> wanted = request.skills;
        if ((wanted == null || wanted.isEmpty()) && request.selectedJobSubSkills != null) {
            wanted = new ArrayList<>();
            for (Subskill selected : request.selectedJobSubSkills) {
                SkillMapping mapping = new SkillMapping();
                mapping.skillSubCategoryId = Integer.parseInt(selected.id);
                wanted.add(mapping);
            }
        }
        job.skills = skills(wanted);
        job.jobEducation = education(request.jobEducation);
        if (request.state != null) job.state = request.state;
        job.modifiedDate = now();
    }

    /** Takes the app's forms (d/M/yyyy from the create form, yyyy-MM-dd back from the server) and keeps yyyy-MM-dd. */
    private static String date(String text) {
        if (text == null) throw new Http(400, "startDate is required");
        try {
            return LocalDate.parse(text.trim()).toString();
        } catch (DateTimeParseException e) {
            try {
                return LocalDate.parse(text.trim(), DateTimeFormatter.ofPattern("d/M/uuuu")).toString();
            } catch (DateTimeParseException e2) {
                throw new Http(400, "Bad startDate " + text);
            }
        }
    }

    private Job job(int id) {
        Job job = jobs.get(id);
        if (job == null) throw new Http(404, "No job " + id);
        return job;
    }

    private Job owned(User user, int jobId) {
        Job job = job(jobId);
        if (job.ownerId != user.id) throw new Http(403, "Not your job");
        return job;
    }

    JsonObject jobJson(int id) { return jobJson(job(id), null); }

    JsonObject myJobs(User owner, int page) {
        List<Job> mine = jobs.values().stream().filter(j -> j.ownerId == owner.id)
                .sorted(Comparator.comparingInt((Job j) -> j.id).reversed()).collect(Collectors.toList());
        return page(mine, page, j -> jobJson(j, null));
    }

    void updateJob(User owner, int id, JobRequest request) { edit(owned(owner, id), request); }

    String deleteJob(User owner, int id) {
        owned(owner, id);
        jobs.remove(id);
        applications.values().removeIf(a -> a.jobId == id);
        return "Job " + id + " deleted";
    }

    /**
     * Open jobs whose start date lies after startDateGreaterThan (epoch seconds), with q in the name
     * or description, within radius km of location (radius &le; 0 or no location: anywhere), and,
     * with mySkillsFilter, needing one of the caller's skills. Nearest first when a location is given.
     */
    JsonObject search(User caller, String q, int radius, long startDateGreaterThan, boolean mySkillsFilter,
                      double[] location, int page) {
        Set<Integer> mySkills = null;
        if (mySkillsFilter) {
            if (caller == null) throw new Http(401, "Login needed for mySkillsFilter");
            mySkills = caller.profile.skills.stream().map(s -> s.skillSubCategoryId).collect(Collectors.toSet());
        }
        String text = q == null ? "" : q.trim().toLowerCase();
        List<Job> hits = new ArrayList<>();
        for (Job job : jobs.values()) {
            if ("FULFILLED".equals(job.state)) continue;
            if (!text.isEmpty() && !(contains(job.jobName, text) || contains(job.jobDesc, text))) continue;
            if (LocalDate.parse(job.startDate).atStartOfDay(ZoneId.systemDefault()).toEpochSecond() <= startDateGreaterThan) continue;
            float distance = distance(job, location);
            if (radius > 0 && location != null && (distance < 0 || distance > radius)) continue;
            Set<Integer> wanted = mySkills;
            if (wanted != null && job.skills.stream().noneMatch(s -> wanted.contains(s.skillSubCategoryId))) continue;
            hits.add(job);
        }
        hits.sort(Comparator.comparingInt((Job j) -> j.id).reversed());
        if (location != null) hits.sort(Comparator.comparingDouble(j -> {
            float d = distance(j, location);
            return d < 0 ? Float.MAX_VALUE : d;
        }));
        return page(hits, page, j -> jobJson(j, location));
    }

    private static boolean contains(String field, String text) {
        return field != null && field.toLowerCase().contains(text);
    }

    /** Haversine km, one decimal, from location to the job's pincode; -1 when either is unknown. */
    private float distance(Job job, double[] location) {
        Place place = job.pincode == null ? null : places.get(job.pincode);
        if (place == null || location == null) return -1;
        double dLat = Math.toRadians(place.latitude - location[0]);
        double dLon = Math.toRadians(place.longitude - location[1]);
        double a = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(location[0]))
                * Math.cos(Math.toRadians(place.latitude)) * Math.pow(Math.sin(dLon / 2), 2);
        return (float) (Math.round(6371 * 2 * Math.asin(Math.sqrt(a)) * 10) / 10.0);
    }

    private JsonObject jobJson(Job job, double[] location) {
        Place place = job.pincode == null ? null : places.get(job.pincode);
        JsonObject json = new JsonObject();
        json.addProperty("id", String.valueOf(job.id));
        json.addProperty("jobName", job.jobName);
        json.addProperty("jobDesc", job.jobDesc);
        json.addProperty("location", place == null ? null : place.area + ", " + place.city);
        json.addProperty("rate", job.rate);
        json.addProperty("state", job.state);
        json.addProperty("modifiedDate", job.modifiedDate);
        json.addProperty("address", job.address);
        json.addProperty("startDate", job.startDate);
        json.addProperty("noOfPeople", job.noOfPeople);
        json.addProperty("pincode", job.pincode == null ? null : String.valueOf(job.pincode));
        json.addProperty("distance", distance(job, location));
        json.addProperty("area", place == null ? null : place.area);
        json.addProperty("city", place == null ? null : place.city);
        json.addProperty("gender", job.gender);
        json.add("stats", stats(job));
        json.add("skills", gson.toJsonTree(job.skills));
        json.add("jobEducation", gson.toJsonTree(job.jobEducation));
        json.add("createdBy", person(users.get(job.ownerId)));
        return json;
    }

    /** Cumulative counts: an application counts in its state and every earlier step of APPLIED, OFFERED, ACCEPTED, COMPLETE. */
    private JsonObject stats(Job job) {
        Map<String, Integer> counts = new LinkedHashMap<>();
        for (Application app : applications.values()) {
            if (app.jobId != job.id) continue;
            int step = LADDER.indexOf(app.state);
            if (step < 0) counts.merge(app.state, 1, Integer::sum);
            for (int i = 0; i <= step; i++) counts.merge(LADDER.get(i), 1, Integer::sum);
        }
        return gson.toJsonTree(counts).getAsJsonObject();
    }

    private JsonObject person(User user) {
        JsonObject json = new JsonObject();
        json.addProperty("id", user.id);
        json.addProperty("username", String.valueOf(user.mobile));
        json.addProperty("name", user.profile.name);
        json.addProperty("mobileNumber", String.valueOf(user.mobile));
        json.addProperty("state", user.profile.state);
        json.addProperty("gender", user.profile.gender);
        json.addProperty("profileURL", user.profile.profileURL);
        json.addProperty("modifiedDate", user.modifiedDate);
        json.add("address", gson.toJsonTree(user.profile.address));
        json.add("skills", gson.toJsonTree(user.profile.skills));
        return json;
    }

    // ---- applications ----

    Map<String, Object> apply(User worker, int jobId, float distance) {
        Job job = job(jobId);
        if (job.ownerId == worker.id) throw new Http(400, "You cannot apply to your own job");
        if ("FULFILLED".equals(job.state)) throw new Http(403, "Job already fulfilled");
        boolean applied = applications.values().stream()
                .anyMatch(a -> a.jobId == jobId && a.userId == worker.id && !"CANCELLED".equals(a.state));
        if (applied) throw new Http(409, "Already applied");
        Application app = new Application();
        app.id = ++appSeq;
        app.jobId = jobId;
        app.userId = worker.id;
        app.distance = distance;
        setState(app, "APPLIED");
        applications.put(app.id, app);
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("id", app.id);
        reply.put("jobId", jobId);
        reply.put("distance", distance);
        reply.put("comment", app.comment);
        return reply;
    }

    private Application application(int id) {
        Application app = applications.get(id);
        if (app == null) throw new Http(404, "No job application " + id);
        return app;
    }

    private List<Application> newestFirst(Predicate<Application> filter, List<String> states) {
        return applications.values().stream().filter(filter)
                .filter(a -> states.isEmpty() || states.contains(a.state))
                .sorted(Comparator.comparingLong((Application a) -> a.modifiedDate).thenComparingInt(a -> a.id).reversed())
                .collect(Collectors.toList());
    }

    /** The caller's applications, newest first, each job's distance taken from location when given. */
    JsonObject workerApplications(User worker, List<String> states, double[] location, int page) {
        return page(newestFirst(a -> a.userId == worker.id, states), page, a -> {
            JsonObject json = new JsonObject();
            json.addProperty("id", a.id);
            json.add("job", jobJson(jobs.get(a.jobId), location));
            json.addProperty("modifiedDate", a.modifiedDate);
            json.addProperty("state", a.state);
            return json;
        });
    }

    JsonObject applicants(User owner, int jobId, List<String> states, int page) {
        owned(owner, jobId);
        return page(newestFirst(a -> a.jobId == jobId, states), page, this::employerView);
    }

    JsonObject applicationFor(User user, int id) {
        Application app = application(id);
        if (app.userId != user.id && job(app.jobId).ownerId != user.id) throw new Http(403, "Not your job application");
        return employerView(app);
    }

    private JsonObject employerView(Application app) {
        JsonObject json = new JsonObject();
        json.addProperty("id", app.id);
        json.addProperty("state", app.state);
        json.addProperty("modifiedDate", app.modifiedDate);
        json.addProperty("distance", app.distance);
        json.add("job", jobJson(jobs.get(app.jobId), null));
        json.add("user", person(users.get(app.userId)));
        json.add("notes", gson.toJsonTree(app.notes));
        json.add("callLog", gson.toJsonTree(app.callLog));
        return json;
    }

    private static void require(Application app, String state) {
        if (!state.equals(app.state)) throw new Http(400, "Job application is " + app.state + ", not " + state);
    }

    private void setState(Application app, String state) {
        app.state = state;
        app.modifiedDate = now();
    }

    void offer(User owner, int id) {
        Application app = application(id);
        owned(owner, app.jobId);
        require(app, "APPLIED");
        setState(app, "OFFERED");
    }

    /**
     * 403 when the job is fulfilled (by state, or all its places accepted). Conflicts are the
     * worker's other accepted applications for jobs starting the same day; unless ignoreConflict,
     * they stop the accept.
     */
    Map<String, List<Integer>> accept(User worker, int id, boolean ignoreConflict) {
        Application app = application(id);
        if (app.userId != worker.id) throw new Http(403, "Not your job application");
        Job job = job(app.jobId);
        long accepted = applications.values().stream()
                .filter(a -> a.jobId == job.id && ("ACCEPTED".equals(a.state) || "COMPLETE".equals(a.state))).count();
        if ("FULFILLED".equals(job.state) || (job.noOfPeople > 0 && accepted >= job.noOfPeople)) {
            throw new Http(403, "Job already fulfilled");
        }
        require(app, "OFFERED");
        List<Integer> conflicts = applications.values().stream()
                .filter(a -> a.userId == worker.id && a.id != id && "ACCEPTED".equals(a.state)
                        && job.startDate.equals(jobs.get(a.jobId).startDate))
                .map(a -> a.id).collect(Collectors.toList());
        if (conflicts.isEmpty() || ignoreConflict) setState(app, "ACCEPTED");
        return Map.of("conflictingjobApp", conflicts);
    }

    /** By the worker (withdraws the application) or the employer (rejects the applicant). */
    Map<String, List<Integer>> cancel(User user, int id) {
        Application app = partyTo(user, id);
        if ("CANCELLED".equals(app.state) || "COMPLETE".equals(app.state)) throw new Http(400, "Job application is " + app.state);
        setState(app, "CANCELLED");
        return Map.of("conflictingjobApp", List.of());
    }

    Map<String, List<Integer>> complete(User user, int id) {
        Application app = partyTo(user, id);
        require(app, "ACCEPTED");
        setState(app, "COMPLETE");
        return Map.of("conflictingjobApp", List.of());
    }

    private Application partyTo(User user, int id) {
        Application app = application(id);
        if (app.userId != user.id && job(app.jobId).ownerId != user.id) throw new Http(403, "Not your job application");
        return app;
    }

    JsonObject note(User owner, int id, String text) {
        Application app = application(id);
        owned(owner, app.jobId);
        Note note = new Note();
        note.id = String.valueOf(++noteSeq);
        note.note = text;
        note.noteTimestamp = System.currentTimeMillis();
        app.notes.add(note);
        return employerView(app);
    }

    JsonObject call(User owner, int id, CallLog call) {
        Application app = application(id);
        owned(owner, app.jobId);
        if (call == null) throw new Http(400, "Call expected");
        if (call.id == null) call.id = String.valueOf(app.callLog.size() + 1);
        if (call.callTimestamp == 0) call.callTimestamp = System.currentTimeMillis();
        app.callLog.add(call);
        return employerView(app);
    }

    /** Only the worker of the application may report its employer. */
    void report(User worker, int id, String message) {
        if (application(id).userId != worker.id) throw new Http(403, "You cannot report someone else's job application");
        Feedback report = new Feedback();
        report.userId = worker.id;
        report.jobAppId = id;
        report.feedbackMessage = message;
        reports.add(report);
    }

    void feedback(User user, String message) {
        Feedback entry = new Feedback();
        entry.userId = user.id;
        entry.feedbackMessage = message;
        feedback.add(entry);
    }

    // ---- helpers ----

    /** A page as network/Page: 0-based number, PAGE_SIZE items. */
    private <T> JsonObject page(List<T> all, int page, Function<T, Object> view) {
        if (page < 0) throw new Http(400, "Bad page " + page);
        int from = Math.min(all.size(), page * PAGE_SIZE);
        int to = Math.min(all.size(), from + PAGE_SIZE);
        JsonArray content = new JsonArray();
        for (T item : all.subList(from, to)) {
            Object shown = view.apply(item);
            content.add(shown instanceof JsonElement ? (JsonElement) shown : gson.toJsonTree(shown));
        }
        int totalPages = (all.size() + PAGE_SIZE - 1) / PAGE_SIZE;
        JsonObject json = new JsonObject();
        json.add("content", content);
        json.addProperty("empty", content.size() == 0);
        json.addProperty("first", page == 0);
        json.addProperty("last", page >= totalPages - 1);
        json.addProperty("number", page);
        json.addProperty("size", PAGE_SIZE);
        json.addProperty("numberOfElements", content.size());
        json.addProperty("totalElements", all.size());
        json.addProperty("totalPages", totalPages);
        return json;
    }

    /** Seconds, as the app keeps modifiedDate. */
    private static long now() { return System.currentTimeMillis() / 1000; }
}
