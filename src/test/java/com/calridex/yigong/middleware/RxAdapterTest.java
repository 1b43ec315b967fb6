package com.calridex.yigong.middleware;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.text.TextUtils;

import com.calridex.testing.AppTest;
import com.calridex.testing.Backend;
import com.calridex.yigong.common.util.SPUtils;
import com.calridex.yigong.middleware.entity.product.ProductInfo;
import com.calridex.yigong.middleware.request.store.LoginRequest;
import com.calridex.yigong.middleware.request.store.StoreProductListRequest;
import com.calridex.yigong.store.activity.StoreSettingActivity;
import com.calridex.yigong.store.mvp.contract.LoginContract;
import com.calridex.yigong.store.mvp.contract.StoreProductContract;
import com.calridex.yigong.store.mvp.presenter.LoginPresenter;
import com.calridex.yigong.store.mvp.presenter.StoreProductPresenter;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The HTTP glue (RetrofitManager, HeaderInterceptor, RxAdapter, ExceptionHandler) against the
 * stand-in server, driven through the store app's own presenters and models; the views are
 * recorders of the calls the presenters make on them.
 */
public class RxAdapterTest extends AppTest {

    private final List<Object[]> calls = new ArrayList<>();

    /** The store's goods list, two per page: a page, the next, then the last turns load-more off. */
    @Test
    public void pagedListComesPageByPageToTheEnd() {
        Backend.loginAs(Backend.STORE_ACCOUNT);
        StoreProductPresenter presenter = new StoreProductPresenter(app, 0);
        presenter.attach(recorder(StoreProductContract.View.class));
        StoreProductListRequest request = new StoreProductListRequest();
        request.setSize(2);

        presenter.getProductList(request, false);
        List<ProductInfo> page1 = await("refreshData");
        assertEquals(3, request.getTotalPage());
        assertEquals(Boolean.TRUE, lastArg("enableLoadMore"));

        presenter.loadMoreData();
        List<ProductInfo> page2 = await("loadMoreData");
        assertEquals(Boolean.TRUE, lastArg("enableLoadMore"));

        presenter.loadMoreData();
        List<ProductInfo> page3 = await("loadMoreData");
        assertEquals("the last page ends load-more", Boolean.FALSE, lastArg("enableLoadMore"));

        Set<String> ids = new HashSet<>();
        for (List<ProductInfo> page : java.util.Arrays.asList(page1, page2, page3)) {
            assertEquals(2, page.size());
            for (ProductInfo info : page) {
                assertTrue(!TextUtils.isEmpty(info.getName()));
                ids.add(info.getId());
            }
        }
        assertEquals("six different goods", 6, ids.size());
    }

    /** A business error shows the server's message; 403 logs out and closes the open screens. */
    @Test
    public void envelopeErrorShowsItsMessageAnd403ClosesTheScreens() {
        LoginPresenter login = new LoginPresenter(app);
        login.attach(recorder(LoginContract.View.class));
        LoginRequest wrong = new LoginRequest();
        wrong.setAccountName(Backend.STORE_ACCOUNT);
        wrong.setPassword("wrong-password");
        login.login(wrong);
        await("hideTransLoadingView");
        assertEquals("账号或密码错误", ShadowToast.getTextOfLatestToast());

        SPUtils.put(app, "auth", "an-expired-token");
        StoreSettingActivity screen = open(StoreSettingActivity.class, null);
        StoreProductPresenter presenter = new StoreProductPresenter(app, 0);
        presenter.attach(recorder(StoreProductContract.View.class));
        presenter.getProductList(new StoreProductListRequest(), false);
        await("showNetWorkErrView");
        assertEquals("您的登录已失效,请重新登录", ShadowToast.getTextOfLatestToast());
        assertTrue("the open screen closes", screen.isFinishing());
        assertEquals("the login is forgotten", "", SPUtils.getAuth(app));
    }

    /** A view of the given contract that records every call made on it. */
    @SuppressWarnings("unchecked")
    private <V> V recorder(Class<V> type) {
        return (V) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[]{type},
                (proxy, method, args) -> {
                    if (method.getDeclaringClass() == Object.class) {
                        return method.invoke(this, args);
                    }
                    calls.add(new Object[]{method.getName(), args == null ? null : args[0]});
                    return method.getReturnType() == boolean.class ? false : null;
                });
    }

    /** Runs the main looper until the view gets one more call of that name; returns its argument. */
    @SuppressWarnings("unchecked")
    private <T> T await(String name) {
        int seen = count(name);
        waitFor(() -> count(name) > seen);
        return (T) lastArg(name);
    }

    private int count(String name) {
        int n = 0;
        for (Object[] call : calls) {
            n += call[0].equals(name) ? 1 : 0;
        }
        return n;
    }

    private Object lastArg(String name) {
        for (int i = calls.size() - 1; i >= 0; i--) {
            if (calls.get(i)[0].equals(name)) {
                return calls.get(i)[1];
            }
        }
        throw new AssertionError("no " + name + " call; calls: " + names());
    }

    private List<Object> names() {
        List<Object> names = new ArrayList<>();
        for (Object[] call : calls) {
            names.add(call[0]);
        }
        return names;
    }
}
