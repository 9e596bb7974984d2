/*
 * Robolectric tests of the worker profile's local lists through ProfileActivityViewModel. Before
 * each test, the shared database is emptied and a fresh view model is made. Writes go through the
 * view model or EducationRepository, and results are read back through LiveData with await, whose
 * condition names the full expected state. The wait continues until that state, not merely the
 * first emission, arrives.
 */
package com.brivozo.tabshramik1.db;

import static com.brivozo.tabshramik1.AppTestSupport.await;
import static com.brivozo.tabshramik1.AppTestSupport.clearDatabase;
import static com.brivozo.tabshramik1.AppTestSupport.offMain;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.brivozo.tabshramik1.db.entity.Category;
import com.brivozo.tabshramik1.db.entity.CategoryWithSkills;
import com.brivozo.tabshramik1.db.entity.Education;
import com.brivozo.tabshramik1.db.entity.Skill;
import com.brivozo.tabshramik1.db.entity.SubEducation;
import com.brivozo.tabshramik1.dto.EducationDTO;
import com.brivozo.tabshramik1.dto.SubEducationDTO;
import com.brivozo.tabshramik1.ui.viewmodels.ProfileActivityViewModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The worker profile's local lists: skill categories with their skills, and the education list
 * with its sub-educations.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileListsDbTest {
    private Application app;
    private ProfileActivityViewModel viewModel;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // The view model is made after clearing, so its LiveData starts from empty tables.
        clearDatabase();
        viewModel = new ProfileActivityViewModel(app);
    }

    @Test
    public void categoriesListTheirSkillsAndDeletingOneTakesItsSkills() throws Exception {
        // Skills 11 and 12 belong to category 1, and skill 21 to category 2.
        viewModel.insertCategory(new Category(1, "Construction", 5));
        viewModel.insertCategory(new Category(2, "Industrial", 5));
        viewModel.insertSkill(selected(new Skill(11, 1, "Mason", 12)));
        viewModel.insertSkill(selected(new Skill(12, 1, "Painter", 6)));
        viewModel.insertSkill(selected(new Skill(21, 2, "Welder", 3)));

        // Categories and skills are separate writes, so the wait checks both the category count
        // and the total skill count (2 and 3) before reading.
        List<CategoryWithSkills> categories = await(viewModel.getCategoriesWithSkills(), l -> l.size() == 2 && skillCount(l) == 3);
        assertEquals(Arrays.asList("Mason", "Painter"), names(find(categories, 1).skills));
        assertEquals(Arrays.asList("Welder"), names(find(categories, 2).skills));
        assertTrue(find(categories, 2).skills.get(0).isSelected());

        // The profile screen re-inserts its categories on every open; that keeps their skills.
        viewModel.insertCategory(new Category(1, "Construction work", 5));
        // Deleting category 2 is expected to take its Welder skill with it; the later
        // profile-skill list of 2 relies on that.
        viewModel.deleteCategory(new Category(2, "Industrial", 5));
        // Experience moves from 12 to 24 months; the profile-skill wait below checks for 24, so it
        // holds until this update is visible.
        viewModel.updateSkill(selected(new Skill(11, 1, "Mason", 24)));
        // The wait keys on the new name, so it passes only after re-inserting id 1 has replaced
        // the row and category 2 is gone. Skills 11 and 12 must still be attached then.
        categories = await(viewModel.getCategoriesWithSkills(),
                l -> l.size() == 1 && "Construction work".equals(l.get(0).category.getName()));
        assertEquals(Arrays.asList("Mason", "Painter"), names(categories.get(0).skills));

        List<Skill> profileSkills = await(viewModel.getProfileSkillsLiveData(), l -> l.size() == 2 && experience(l, 11) == 24);
        assertEquals(Arrays.asList("Mason", "Painter"), names(profileSkills));
        // The DAO query is a direct read, so it runs on a worker thread, and it confirms category
        // 1 still owns both skills.
        assertEquals(Arrays.asList("Mason", "Painter"),
                names(offMain(() -> ShramikDatabase.getInstance(app).skillDao().getSkillsForCatId(1))));
    }

    @Test
    public void educationsFromTheServerListWithTheirSubEducations() throws Exception {
        // ANY has a null hierarchy and no sub-educations, so an education without them must still
        // be stored.
        List<EducationDTO> fromServer = Arrays.asList(
                education(1, "ANY", null),
                education(2, "10th", 1, sub(21, "Science"), sub(22, "Arts")),
                education(3, "Graduate", 3, sub(31, "B.Com")));
        offMain(() -> {
            new EducationRepository(app).insertEducations(fromServer);
            return null;
        });

        List<Education> educations = await(viewModel.getEducationLiveData(), l -> l.size() == 3);
        // The list's string form shows the names in insertion order, which here is also id order.
        assertEquals("[ANY, 10th, Graduate]", educations.toString());
        // A null hierarchy stays null rather than becoming 0.
        assertNull(educations.get(0).getHierarchy());
        assertEquals(Integer.valueOf(3), educations.get(2).getHierarchy());

        // The three stored sub-educations are handed to the view model first. The per-education
        // lookups then return 2 for education 2 and 1 for education 3, in server order.
        viewModel.setSubEducationList(await(viewModel.getSubEducationLiveData(), l -> l.size() == 3));
        assertEquals("[Science, Arts]", viewModel.getSubEducationWithEdId(2).toString());
        assertEquals("[B.Com]", viewModel.getSubEducationWithEdId(3).toString());
        // The creator id 7 set by sub survives mapping and storage.
        assertEquals(7, viewModel.getSubEducationWithEdId(3).get(0).getCreatedBy());
    }

    /**
     * The flag is set on the same object, which is returned so it can be used inline in an insert
     * call.
     */
    private static Skill selected(Skill skill) {
        skill.setSelected(true);
        return skill;
    }

    private static CategoryWithSkills find(List<CategoryWithSkills> categories, int id) {
        for (CategoryWithSkills category : categories) {
            if (category.category.getId() == id) {
                return category;
            }
        }
        // An absent category fails the test here instead of causing a null dereference later.
        throw new AssertionError("no category " + id);
    }

    private static int skillCount(List<CategoryWithSkills> categories) {
        int count = 0;
        for (CategoryWithSkills category : categories) {
            count += category.skills.size();
        }
        return count;
    }

    private static int experience(List<Skill> skills, int id) {
        for (Skill skill : skills) {
            if (skill.getId() == id) {
                return skill.getExperience();
            }
        }
        // Returning -1 for a missing skill keeps the await condition false until skill 11 is
        // present with its new experience.
        return -1;
    }

    private static List<String> names(List<Skill> skills) {
        List<String> names = new ArrayList<>();
        for (Skill skill : skills) {
            names.add(skill.getName());
        }
        // Sorting makes comparisons independent of query row order.
        names.sort(null);
        return names;
    }

    /**
     * Hierarchy is an Integer so a null can reach the repository; an empty varargs gives an empty
     * sub-education list, not null.
     */
    private static EducationDTO education(int id, String name, Integer hierarchy, SubEducationDTO... subs) {
        EducationDTO dto = new EducationDTO();
        dto.id = id;
        dto.name = name;
        dto.hierarchy = hierarchy;
        dto.subEducations = Arrays.asList(subs);
        return dto;
    }

    private static SubEducationDTO sub(int id, String name) {
        SubEducationDTO dto = new SubEducationDTO();
        dto.id = id;
        dto.name = name;
        // Every sub-education gets the same creator id, 7, which the education test checks after
        // storage.
        dto.createdBy = 7;
        return dto;
    }
}
