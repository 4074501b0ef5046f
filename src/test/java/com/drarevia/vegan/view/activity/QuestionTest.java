/*
 * Drives the online question screens under Robolectric against a stub server. Each test starts the
 * server, logs in, builds an activity and waits for its list to fill. It then acts as a user would
 * and checks the toasts, the started intents and the rows the stub server stored. questions() and
 * question() open the list and a single question and return only once rows are present, so later
 * steps can index into loaded data. Several tests rely on the seeded tables, such as the two
 * questions in lotusfaq and the answer to faq-1.
 */
package com.drarevia.vegan.view.activity;

import static com.drarevia.vegan.TestApp.click;
import static com.drarevia.vegan.TestApp.next;
import static com.drarevia.vegan.TestApp.until;
import static com.drarevia.vegan.view.activity.PediaTest.replies;
import static com.drarevia.vegan.view.activity.PediaTest.rows;
import static com.drarevia.vegan.view.activity.PediaTest.sheet;
import static com.drarevia.vegan.view.activity.PediaTest.shown;
import static com.drarevia.vegan.view.activity.PediaTest.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;

import com.drarevia.vegan.R;
import com.drarevia.vegan.TestApp;

import me.nereo.multi_image_selector.MultiImageSelectorActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import stubserver.StubServer;

/** The online questions: the list, asking, a question with its answers. */
@RunWith(RobolectricTestRunner.class)
public class QuestionTest {

    /**
     * Runs before every test, so each one starts with the stub server up and the test account
     * logged in. The assertion stops the test at once if the login reply is not a success.
     */
    @Before
    public void logIn() throws Exception {
        StubServer.start();
        assertTrue(TestApp.login("13800000001", "veggie123").isSucc());
    }

    /**
     * Builds the list screen through its whole lifecycle and returns only once at least one row is
     * there, because rows arrive after setup and the tests address them by position.
     */
    private static OnlineQuestionActivity questions() throws Exception {
        OnlineQuestionActivity questions = Robolectric.buildActivity(OnlineQuestionActivity.class).setup().get();
        until(() -> rows(questions.lv_qustion) > 0);
        return questions;
    }

    /**
     * Opens one question the way the list does, with the poster's name and the PostUUID as extras.
     * It waits until both the title text and at least one answer row are present.
     */
    private static QustiondetailActivity question(String name, String postUuid) throws Exception {
        Intent intent = new Intent().putExtra("name", name).putExtra("PostUUID", postUuid);
        QustiondetailActivity question = Robolectric.buildActivity(QustiondetailActivity.class, intent).setup().get();
        until(() -> question.txt_title.getText().length() > 0 && rows(question.lv) > 0);
        return question;
    }

    /**
     * Calls the long-click listener directly with a null view and id 0, so only the position
     * reaches it. A list with no such listener makes this throw a NullPointerException.
     */
    private static void longPress(AdapterView<?> list, int position) {
        list.getOnItemLongClickListener().onItemLongClick(list, null, position, 0);
    }

    @Test
    public void theQuestionsShowPageByPageARowOpensItsQuestionAndAPullReloads() throws Exception {
        // With ten more posts the first page shows 10 rows. Clicking position 10, the row just
        // past them, loads the rest, for 12 in all.
        PediaTest.morePosts("lotusfaq", "health", 10, "问题");
        OnlineQuestionActivity questions = questions();
        assertEquals("在线问答", questions.text_title.getText().toString());
        assertEquals(10, rows(questions.lv_qustion));
        questions.lv_qustion.performItemClick(null, 10, 0);
        until(() -> rows(questions.lv_qustion) == 12);
        assertTrue(replies(questions.lv_qustion).contains("|阿青|5月1号|吃素会缺铁吗|1|"));

        // Position 11 is the last of the 12 rows, the original question faq-1, so the opened
        // intent must carry that id and its poster's name.
        questions.lv_qustion.performItemClick(null, 11, 0);
        Intent opened = next(questions);
        assertEquals(QustiondetailActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("阿青", opened.getStringExtra("name"));
        assertEquals("faq-1", opened.getStringExtra("PostUUID"));

        // One more post is added before the pull, and the reloaded list falls back to a single
        // page of 10 rows that includes the newest post. setSelection(0) scrolls back to the top,
        // where that post is expected.
        PediaTest.morePosts("lotusfaq", "health", 1, "最新");
        PediaTest.pull(questions.findViewById(R.id.rotate_header_list_view_frame));
        questions.lv_qustion.setSelection(0);
        until(() -> rows(questions.lv_qustion) == 10 && shown(questions).contains("|最新0|"));
    }

    /**
     * Row 1 is another poster's question, so its deletion is refused with a failure toast. Row 0
     * is the logged-in user's own question, and deleting it leaves one row and one stored
     * question, faq-1.
     */
    @Test
    public void onlyItsPosterDeletesAQuestion() throws Exception {
        OnlineQuestionActivity questions = questions();
        longPress(questions.lv_qustion, 1);
        sheet(questions, "删除");
        toast("抱歉，删除失败");
        longPress(questions.lv_qustion, 0);
        sheet(questions, "删除");
        toast("删除成功");
        until(() -> rows(questions.lv_qustion) == 1);
        assertEquals(1, StubServer.table("lotusfaq").size());
        assertEquals("faq-1", StubServer.table("lotusfaq").get(0).get("PostUUID"));
    }

    /**
     * rows() is one past the last data row, which is the load-more row. A long press there must
     * not offer the delete sheet.
     */
    @Test
    public void aLongPressOnTheLoadMoreRowOffersNoSheet() throws Exception {
        OnlineQuestionActivity questions = questions();
        longPress(questions.lv_qustion, rows(questions.lv_qustion));
        assertFalse(shown(questions).contains("|删除|"));
    }

    /**
     * Asks through the form the list opens. The subject is chosen by clicking a tab in main_wv,
     * and the picture comes from faking the image picker's result.
     */
    @Test
    public void aQuestionAskedWithSubjectAndPictureIsStoredAndListed() throws Exception {
        OnlineQuestionActivity questions = questions();
        click(questions.text_put);
        PutquestionActivity ask = Robolectric.buildActivity(PutquestionActivity.class, next(questions)).setup().get();
        ask.edit_title.setText("豆浆能代替牛奶吗");
        ask.edit_detail.setText("想给孩子喝。");
        click(PediaTest.find(ask.findViewById(R.id.main_wv), "pa动物保护"));

        // Item 0 of the picture grid starts the multi-image picker for a result. The test writes a
        // real 40x30 JPEG to the cache directory and hands its path back under select_result, as
        // the picker would, after which the grid is expected to hold 2 items.
        ask.gridView.performItemClick(null, 0, 0);
        ShadowActivity.IntentForResult pick = shadowOf(ask).getNextStartedActivityForResult();
        assertEquals(MultiImageSelectorActivity.class.getName(), pick.intent.getComponent().getClassName());
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "soy.jpg");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        ArrayList<String> picked = new ArrayList<>(Arrays.asList(picture.getPath()));
        shadowOf(ask).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().putStringArrayListExtra("select_result", picked));
        assertEquals(2, ask.gridView.getAdapter().getCount());

        // The new question is the third row of lotusfaq, index 2 after the two seeded ones. The
        // tab clicked reads pa followed by a label, and only pa is stored as the subject.
        click(ask.btn_commit);
        toast("问题提交成功");
        assertTrue(ask.isFinishing());
        Map<String, Object> asked = StubServer.table("lotusfaq").get(2);
        assertEquals(Arrays.asList("13800000001", "pa", "豆浆能代替牛奶吗", "想给孩子喝。"), Arrays.asList(
                asked.get("PosterID"), asked.get("Subject"), asked.get("Title"), asked.get("Content")));
        // The stored image address ends in a file name. The text after its last slash is the key
        // under which the stub server kept the uploaded bytes, which must not be empty.
        String address = (String) ((List<?>) asked.get("imagelist")).get(0);
        assertTrue(StubServer.files.get(address.substring(address.lastIndexOf('/') + 1)).length > 0);
        // The list screen, still alive behind the finished form, must come to show the new title.
        until(() -> shown(questions).contains("|豆浆能代替牛奶吗|"));
    }

    /**
     * Each case fills both fields, submits and expects its toast: 33 characters break the
     * 32-character title limit, 501 break the 500-character content limit, and an empty title or
     * content is refused. The toast is read at once without until, so each refusal must show
     * during the click itself.
     */
    @Test
    public void theAskFormRefusesOverlongAndEmptyFields() {
        PutquestionActivity ask = Robolectric.buildActivity(PutquestionActivity.class).setup().get();
        String[][] cases = {{"长".repeat(33), "内容", "标题最好不要超过32字"}, {"标题", "长".repeat(501), "内容最好不要超过500字"},
                {"", "内容", "请输入问题标题"}, {"标题", "", "请输入问题内容"}};
        for (String[] form : cases) {
            ask.edit_title.setText(form[0]);
            ask.edit_detail.setText(form[1]);
            click(ask.btn_commit);
            assertEquals(form[2], ShadowToast.getTextOfLatestToast());
        }
        // The table still holding only its two seeded rows proves no refused form was sent.
        assertEquals(2, StubServer.table("lotusfaq").size());
    }

    /**
     * The header's title, date, answer count and text are checked together as one run of shown
     * texts. Tapping the first picture of the content layout must open the gallery with that
     * single image address.
     */
    @Test
    public void aQuestionShowsItsTextPictureAndAnswers() throws Exception {
        QustiondetailActivity question = question("阿青", "faq-1");
        assertEquals("阿青的提问", question.text_title.getText().toString());
        assertTrue(shown(question.header).contains("|吃素会缺铁吗|5月1号|1人回答|最近总觉得累。|"));
        assertTrue(replies(question.lv).contains("|素素|5月1号|多吃深绿色蔬菜和豆类。|"));

        click(((ViewGroup) question.layout_question_content).getChildAt(0).findViewById(R.id.img_content));
        Intent gallery = next(question);
        assertEquals(GalleryActivity.class.getName(), gallery.getComponent().getClassName());
        assertEquals(Arrays.asList("http://www.api-host.example/files/faq-1.jpg"),
                gallery.getStringArrayListExtra(GalleryActivity.EXTRA_IMAGE_URLS));
    }

    /** Types the text in the answer dialog and confirms it. */
    private static void answer(String text) {
        ((EditText) shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView()).setText(text);
        TestApp.confirm();
    }

    /**
     * An empty answer is refused, and a real one raises both the rows and the answer count to 2.
     * Clicking the answer at position 1 replies to it, which stores FatherReplyID -1 for the plain
     * answer and 1 for the reply, and the reply row quotes the answer it replies to.
     */
    @Test
    public void answersAndRepliesAreCheckedStoredQuotedAndDeletedByTheirWriter() throws Exception {
        QustiondetailActivity question = question("阿青", "faq-1");
        click(question.liner_answer);
        answer("");
        toast("请输入回答内容");
        click(question.liner_answer);
        answer("铁锅炒菜也有帮助");
        toast("回复成功");
        until(() -> rows(question.lv) == 2);
        assertEquals("2人回答", question.txt_answernum.getText().toString());

        question.lv.performItemClick(null, 1, 0);
        answer("谢谢，试试看");
        toast("回复成功");
        until(() -> rows(question.lv) == 3);
        List<Map<String, Object>> answers = StubServer.table("lotusfaqreply");
        assertEquals(Arrays.asList(-1, 1), Arrays.asList(answers.get(1).get("FatherReplyID"), answers.get(2).get("FatherReplyID")));
        until(() -> replies(question.lv).contains("|谢谢，试试看|素素|5月1号|多吃深绿色蔬菜和豆类。|"));

        // The long press on row 1 is refused, while deleting row 2 removes the user's first answer
        // from the list. answers was fetched before the deletion, so its size dropping to 2
        // depends on table() returning the stub server's live list.
        longPress(question.lv, 1);
        sheet(question, "删除");
        toast("抱歉，删除失败");
        longPress(question.lv, 2);
        sheet(question, "删除");
        toast("删除成功");
        until(() -> rows(question.lv) == 2);
        assertTrue(!shown(question.lv).contains("铁锅炒菜也有帮助"));
        assertEquals(2, answers.size());
    }

    /**
     * Sharing from the more sheet passes the question's title, text and first picture, plus a page
     * address built from its PostUUID. Reporting opens a second sheet of reasons, and the reason
     * tapped is stored as Content in the last row of the report table, the one this report added.
     */
    @Test
    public void aQuestionIsSharedWithItsLinkAndReportedWithTheReasonPicked() throws Exception {
        QustiondetailActivity question = question("阿青", "faq-1");
        click(question.img_more);
        sheet(question, "分享");
        Intent share = next(question);
        assertEquals(ShareActivity.class.getName(), share.getComponent().getClassName());
        assertEquals("吃素会缺铁吗", share.getStringExtra("title"));
        assertEquals("最近总觉得累。", share.getStringExtra("mycontent"));
        assertEquals("http://www.api-host.example/files/faq-1.jpg", share.getStringExtra("imgurl"));
        assertEquals("http://www.app-host.example/forum/webapp/faqpost.html?PostUUID=faq-1", share.getStringExtra("PostUUID"));

        click(question.img_more);
        sheet(question, "举报");
        sheet(question, "盗用侵权");
        toast("已举报");
        Map<String, Object> report = StubServer.table("report").get(StubServer.table("report").size() - 1);
        assertEquals(Arrays.asList("13800000001", "faq-1", "lotusfaq", "盗用侵权"), Arrays.asList(
                report.get("Uid"), report.get("PostUUID"), report.get("PostForum"), report.get("Content")));
    }
}
