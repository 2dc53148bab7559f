/*
 * Checks the test server's stored data and login state by sending the app's own post classes to it
 * and reading the parsed beans. Answer turns each asynchronous post into a blocking call. Logins
 * made through AppDriver store the token that later posts carry. The tests cover an SMS login that
 * issues a token, paging of the home list, adding and then removing a favourite, and a customer
 * post that fails before a password login and succeeds after it.
 */
package com.lanlavio.pyf.conn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.lanlavio.helper.http.AsyCallBack;
import com.lanlavio.helper.http.AsyPost;
import com.lanlavio.pyf.AppDriver;
import com.lanlavio.pyf.BaseApplication;
import com.lanlavio.pyf.entity.CheckVerBean;
import com.lanlavio.pyf.entity.CollectBean;
import com.lanlavio.pyf.entity.CustomList;
import com.lanlavio.pyf.entity.HomeHouse;
import com.lanlavio.pyf.entity.LoginBean;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The stand-in server's stored data and state, through the app's own posts. */
@RunWith(RobolectricTestRunner.class)
public class ServerTest {
    @Rule
    public final AppDriver.Run app = new AppDriver.Run();

    /** Keeps what a post's callbacks got: the bean on success, the toast on failure. */
    static class Answer<T> extends AsyCallBack<T> {
        /**
         * Set by onSuccess and not cleared by of, so it holds the bean of the most recent
         * successful post.
         */
        T bean;
        String failed;
        /**
         * Set by onEnd; of waits on this flag, which relies on onEnd coming after onSuccess or
         * onFail for the same post.
         */
        boolean done;

        @Override
        public void onSuccess(String toast, int type, T t) {
            bean = t;
        }

        @Override
        public void onFail(String toast, int type) {
            failed = toast;
        }

        @Override
        public void onEnd(String toast, int type) {
            done = true;
        }

        /**
         * Resets done before executing, so one Answer can be reused for several posts, as the
         * paging test does, without returning on the previous post's flag.
         */
        T of(AsyPost<T> post) {
            done = false;
            post.execute(false);
            AppDriver.await("the answer of " + post.getClass().getSimpleName(), () -> done);
            return bean;
        }
    }

    @Test
    public void smsLoginIssuesTheTokenThatLaterPostsSend() {
        Answer<LoginBean> wrong = new Answer<>();
        LoginPost guess = new LoginPost(wrong);
        guess.phone = "13911110001";
        guess.code = "000000";
        // A made-up code fails the login, and the token stays empty afterwards, so only a code the
        // server sent issues a token.
        wrong.of(guess);
        assertEquals("", BaseApplication.BasePreferences.getToken());

        // Logs this number in on app.server through AppDriver; the stored token must be non-empty
        // afterwards.
        AppDriver.loginNew(app.server, "13911110001");
        String token = BaseApplication.BasePreferences.getToken();
        assertFalse(token.isEmpty());
        // A post created after the login is a logged-in user's: my favourites answer, empty.
        Answer<CollectBean> mine = new Answer<>();
        assertEquals(0, mine.of(new CollectListPost(mine)).getData().getTotal());
    }

    @Test
    public void listsArePagedFromStoredData() {
        Answer<HomeHouse> answer = new Answer<>();
        HomeHousePost post = new HomeHousePost(answer);
        // The same post object is sent twice, the second time with page set to 2.
        HomeHouse first = answer.of(post);
        post.page = 2;
        HomeHouse second = answer.of(post);
        // A total above per_page proves that a second page exists, so the differing first house
        // ids compare two distinct pages and not one page read twice.
        assertTrue(first.getData().getTotal() > first.getData().getPer_page());
        assertEquals(2, second.getData().getCurrent_page());
        assertNotEquals(first.getData().getData().get(0).getHouse_id(), second.getData().getData().get(0).getHouse_id());
    }

    @Test
    public void aFavouriteAddedThenRemovedShowsInMyHousing() {
        AppDriver.loginNew(app.server, "13911110002");
        Answer<CheckVerBean> ack = new Answer<>();
        CollectHousePost add = new CollectHousePost(ack);
        // The house id is a string field on the post.
        add.house_id = "3";
        ack.of(add);
        // favourites() reads the house ids from a fresh CollectListPost, in the order the server
        // lists them.
        assertEquals(List.of("3"), favourites());
        CancelCollectHousePost remove = new CancelCollectHousePost(ack);
        remove.house_id = "3";
        ack.of(remove);
        assertEquals(List.of(), favourites());
    }

    private List<String> favourites() {
        Answer<CollectBean> answer = new Answer<>();
        List<String> ids = new ArrayList<>();
        for (CollectBean.DataBeanX.DataBean house : answer.of(new CollectListPost(answer)).getData().getData()) {
            ids.add(house.getHouse_id());
        }
        return ids;
    }

    @Test
    public void aCustomerAddedByTheBrokerIsListed() {
        Answer<CheckVerBean> ack = new Answer<>();
        // Before any login the customer post answers with code -201, so the server refuses an
        // addition without a logged-in account.
        assertEquals(-201, ack.of(customer(ack)).getCode());

        Answer<LoginBean> answer = new Answer<>();
        PswLoginPost login = new PswLoginPost(answer);
        // Password login of the account the server already holds; its token is what makes the same
        // customer post answer 0.
        login.phone = "13800138000";
        login.password = "abc123";
        answer.of(login);
        assertEquals(0, ack.of(customer(ack)).getCode());
        Answer<CustomList> list = new Answer<>();
        // The customer just added is expected as the first entry of the list.
        assertEquals("李四", list.of(new CustomListPost(list)).getData().getData().get(0).getName());
    }

    /**
     * Builds a new post for each call, filled with the same customer fields, so the refused
     * attempt and the accepted one send identical data.
     */
    private static UpCustomeMessagePost customer(Answer<CheckVerBean> ack) {
        UpCustomeMessagePost add = new UpCustomeMessagePost(ack);
        add.name = "李四";
        add.phone = "13911110003";
        add.source = "朋友介绍";
        add.targ_prop = "云玺府";
        add.remarks = "周末看房";
        add.address = "天河区";
        return add;
    }
}
