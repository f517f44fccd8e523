package app.ads;

import java.net.InetAddress;
import java.net.UnknownHostException;

import k.r.b.p;

@k.p.j.a.e_2(c = "dallavik.durumsozleri.util.ContextExtKt$isInternetAvailable$2", f = "ContextExt.kt", l = {}, m = "invokeSuspend")
public final class InternetAvailableLambda extends k.p.j.a.h_2 implements p {
    // j and q run the same blocking DNS lookup; p1 is not used.
    @Override
    public final Object j(Object p1, Object p2) {
        k.p.d_2 completion = (k.p.d_2) p2;
        k.r.c.j_2.e(completion, "completion");
        completion.getContext();
        d.f.b.c.f0.i_2.T0(k.m_2.a);
        Boolean available;
        try {
            // a successful lookup counts as available
            available = !InetAddress.getByName("www.google.com").equals("");
        } catch (UnknownHostException e) {
            // Only UnknownHostException maps to false; other exceptions propagate to the caller.
            available = Boolean.FALSE;
        }

        return available;
    }

    @Override
    public final Object q(Object $result) {
        d.f.b.c.f0.i_2.T0($result);
        Boolean available;
        try {
            // An InetAddress never equals a String, so any resolved address yields true.
            available = !InetAddress.getByName("www.google.com").equals("");
        } catch (UnknownHostException e) {
            available = Boolean.FALSE;
        }

        return available;
    }

    @Override
    public final k.p.d_2<k.m_2> b(Object value, k.p.d_2<?> completion) {
        k.r.c.j_2.e(completion, "completion");
        return (k.p.d_2) (new InternetAvailableLambda(completion));
    }

    public InternetAvailableLambda(k.p.d_2 completion) {
        super(2, completion);
    }
}
