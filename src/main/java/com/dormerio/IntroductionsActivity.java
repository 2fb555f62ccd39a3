/*
 * Shows an introduction screen for either the teacher (intro_mode 0, the default) or the course
 * category (intro_mode 1). onCreate picks a fixed local text from the first HaamimApps field equal
 * to "universal", or otherwise reveals boxList. It then shows a loading dialog and asks
 * NetworkManager for the teacher or category under HaamimApplication.categoryId. The callback
 * turns the returned HTML fields into IntroBox lists, which setBoxes inflates into boxList, and it
 * also loads an image from NetworkManager.baseUrl and sets the title.
 */
package com.dormerio;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.dormerio.custom.CustomLoading;
import com.dormerio.structure.Category;
import com.dormerio.structure.Teacher;
import com.dormerio.util.HaamimApps;
import com.dormerio.util.IntroBox;
import com.dormerio.util.NetworkManager;
import com.dormerio.util.ToolBar;
import com.dormerio.util.Util;

import java.util.LinkedList;
import java.util.List;

public class IntroductionsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_introductions);

        // A missing extra gives 0, so the teacher view is the default; any value other than 0 or 1
        // skips both branches, and only the toolbar is set up.
        int mode = getIntent().getIntExtra("intro_mode", 0);

        final TextView mainTitle = findViewById(R.id.mainTitle);
        mainTitle.setTypeface(Util.getPrimaryTypeFace(this));

        ImageView image = findViewById(R.id.image);

        // Course mode hides the instructor image box; the first matching HaamimApps field selects
        // its lesson string, and boxList is made visible only when none matches.
        if (mode == 1) {
            findViewById(R.id.instructorImageBox).setVisibility(View.GONE);

            if ("universal".equals(HaamimApps.namaz)) {
                final TextView lessonTextView = findViewById(R.id.lessonTextView);
                lessonTextView.setVisibility(View.VISIBLE);
                lessonTextView.setText(getResources().getString(R.string.namaz_intro_lesson));
            } else if ("universal".equals(HaamimApps.tajvidq)) {
                final TextView lessonTextView = findViewById(R.id.lessonTextView);
                lessonTextView.setVisibility(View.VISIBLE);
                lessonTextView.setText(getResources().getString(R.string.tajvid_intro_lesson));
            } else if ("universal".equals(HaamimApps.ravankhani)) {
                final TextView lessonTextView = findViewById(R.id.lessonTextView);
                lessonTextView.setVisibility(View.VISIBLE);
                lessonTextView.setText(getResources().getString(R.string.ravankhani_intro_lesson));

            }else if ("universal".equals(HaamimApps.soutvalahnq)) {
                final TextView lessonTextView = findViewById(R.id.lessonTextView);
                lessonTextView.setVisibility(View.VISIBLE);
                lessonTextView.setText(getResources().getString(R.string.soutolahn_intro_lesson));

            }
            else
                findViewById(R.id.boxList).setVisibility(View.VISIBLE);

            final CustomLoading loading = new CustomLoading();
            loading.showLoading(this);

            // The category fetched is the one chosen by HaamimApplication.onCreate, for example 3
            // when no app field matched. hideLoading runs first in both onSuccess and onError, so
            // the dialog closes whatever the outcome.
            NetworkManager.getCategory(HaamimApplication.categoryId, new NetworkManager.OnCategoryCallback() {
                @Override
                public void onSuccess(Category category) {
                    loading.hideLoading();

                    List<IntroBox> boxes = new LinkedList<>();

                    // A fresh list is created for each box instead of reusing one, so each
                    // IntroBox gets its own single-item list holding the converted HTML text.
                    List<String> items = new LinkedList<>();
                    items.add(Util.convertHtmlToString(category.introduction));
                    boxes.add(new IntroBox(getString(R.string.intro), items));

                    items = new LinkedList<>();
                    items.add(Util.convertHtmlToString(category.related));
                    boxes.add(new IntroBox(getString(R.string.relative_cource), items));

                    items = new LinkedList<>();
                    items.add(Util.convertHtmlToString(category.application));
                    boxes.add(new IntroBox(getString(R.string.download_app), items));

                    setBoxes(boxes);

                    // The title is the course_title string followed directly by category.title,
                    // with no separator added between them.
                    mainTitle.setText(getString(R.string.course_title) + category.title);

                    ImageView lessonImage = findViewById(R.id.lessonImage);
                    // The URL is baseUrl, then "category_image/", then the file name from the
                    // response; the teacher branch builds its URL the same way under
                    // "teacher_image/".
                    Util.setImage(lessonImage, NetworkManager.baseUrl + "category_image/" + category.image);
                }

                @Override
                public void onError() {
                    loading.hideLoading();
                }
            });

        } else if (mode == 0) {
            // Teacher mode mirrors course mode: it hides the lesson image, sets a fixed teacher
            // string from the first matching app field, and otherwise reveals boxList.
            findViewById(R.id.lessonImage).setVisibility(View.GONE);

            if ("universal".equals(HaamimApps.namaz)) {
                final TextView teacherTextView = findViewById(R.id.teacherTextView);
                teacherTextView.setVisibility(View.VISIBLE);
                teacherTextView.setText(getResources().getString(R.string.Introteacher_namaz));

            } else if ("universal".equals(HaamimApps.tajvidq)) {
                final TextView teacherTextView = findViewById(R.id.teacherTextView);
                teacherTextView.setVisibility(View.VISIBLE);
                teacherTextView.setText(getResources().getString(R.string.Introteacher_tajvid));

            } else if ("universal".equals(HaamimApps.ravankhani)) {
                final TextView teacherTextView = findViewById(R.id.teacherTextView);
                teacherTextView.setVisibility(View.VISIBLE);
                teacherTextView.setText(getResources().getString(R.string.Introteacher_ravankhani));

            }else if ("universal".equals(HaamimApps.soutvalahnq)) {
                final TextView teacherTextView = findViewById(R.id.teacherTextView);
                teacherTextView.setVisibility(View.VISIBLE);
                teacherTextView.setText(getResources().getString(R.string.Introteacher_soutolahn));

            }
            else
                findViewById(R.id.boxList).setVisibility(View.VISIBLE);


            final CustomLoading loading = new CustomLoading();
            loading.showLoading(this);

            // The teacher is looked up by categoryId as well, not courseId. Unlike the category
            // callback, this one hides the loading dialog only after the boxes, image and title
            // are set.
            NetworkManager.getTeacher(HaamimApplication.categoryId, new NetworkManager.OnTeacherCallback() {
                @Override
                public void onSuccess(final Teacher teacher) {
                    List<IntroBox> boxes = new LinkedList<>();

                    List<String> items = new LinkedList<>();
                    items.add(Util.convertHtmlToString(teacher.description));
                    boxes.add(new IntroBox(getString(R.string.intro), items));

                    items = new LinkedList<>();
                    items.add(Util.convertHtmlToString(teacher.other_courses));
                    boxes.add(new IntroBox(getString(R.string.cources), items));

                    setBoxes(boxes);

                    ImageView instructorImage = findViewById(R.id.instroctorImage);
                    Util.setImage(instructorImage, NetworkManager.baseUrl + "teacher_image/" + teacher.image);

                    mainTitle.setText(teacher.name);


                    loading.hideLoading();
                }

                @Override
                public void onFailed() {
                    loading.hideLoading();
                }
            });

        }


        // This runs right after the request has been started, so the toolbar is set up before any
        // callback fires. The title is intro_teacher for mode 0 and intro_less for every other
        // mode.
        new ToolBar()
                .grab(this, findViewById(R.id.toolbar))
                .setDrawer(findViewById(R.id.drawer_layout))
                .setTitle(getString(mode == 0 ? R.string.intro_teacher : R.string.intro_less))
                .setSecondary();


    }

    /**
     * Inflates one intro_box per IntroBox and one intro_box_item per usable item, then appends
     * them to boxList in list order. Each title and item text gets the primary typeface.
     */
    private void setBoxes(List<IntroBox> boxes) {
        LayoutInflater l = getLayoutInflater();

        LinearLayout boxList = findViewById(R.id.boxList);

        View box;
        LinearLayout itemsList;
        TextView title;
        TextView text;

        for (IntroBox b : boxes) {
            box = l.inflate(R.layout.intro_box, null);

            title = box.findViewById(R.id.title);
            title.setTypeface(Util.getPrimaryTypeFace(this));

            itemsList = box.findViewById(R.id.items_list);

            title.setText(b.getTitle());
            boolean allEmpty = true;
            for (String itemText : b.getItems()) {
                // Null and empty strings are skipped, so an HTML field that converts to nothing
                // adds no row.
                if (itemText == null || itemText.length() < 1)
                    continue;

                allEmpty = false;

                View item = l.inflate(R.layout.intro_box_item, null);

                text = item.findViewById(R.id.text);
                text.setTypeface(Util.getPrimaryTypeFace(this));
                text.setText(itemText);

                itemsList.addView(item);

            }
            // allEmpty stays true when every item was skipped or the list was empty, so such a box
            // is never added. For example, a category with an empty related field shows no
            // related-course box.
            if (!allEmpty)
                boxList.addView(box);
        }
    }


}
