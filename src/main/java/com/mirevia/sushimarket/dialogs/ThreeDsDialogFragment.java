/*
 * Shows a full-screen dialog that runs a card 3-D Secure challenge inside a D3SView and reports
 * the result to the hosting context. newInstance packs the ACS URL and redirect parameters into
 * the argument bundle. onCreate reads them back into fields, and onActivityCreated starts
 * authorization once the view binding exists. The view then calls back into this fragment, which
 * passes a completion or a load failure to the ThreeDSDialogListener taken in onAttach and
 * dismisses itself.
 */
package com.mirevia.sushimarket.dialogs;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.mirevia.sushimarket.core.schemas.RedirectParams;
import com.mirevia.sushimarket.databinding.AlertDialogThreeDsBinding;
import com.mirevia.sushimarket.views.d3s.D3SSViewAuthorizationListener;
import com.mirevia.sushimarket.views.d3s.D3SView;
import com.mirevia.sushimarket.views.d3s.D3Sv1RedirectParams;
import com.mirevia.sushimarket.views.d3s.D3Sv2RedirectParams;

public class ThreeDsDialogFragment extends DialogFragment implements D3SSViewAuthorizationListener {
    /**
     * These are the argument bundle keys: newInstance writes each one and onCreate reads it, so
     * both sides must use the same constant.
     */
    private static final String ACS_URL = "acs_url";
    private static final String MD = "md";
    private static final String PA_REQ = "pa_req";
    private static final String TERM_URL = "term_url";
    private static final String CREQ = "creq";
    private static final String THREE_DS_SESSION = "three_ds_session";

    private AlertDialogThreeDsBinding binding;
    private ThreeDSDialogListener listener;

    private String acsUrl;
    private String md;
    private String paReq;
    private String termUrl;
    private String cReq;
    private String threeDSSessionData;

    /**
     * This is the contract the host context implements to receive results, and onAttach sets the
     * listener only when the context implements it.
     */
    public interface ThreeDSDialogListener {
        /**
         * After a v1 challenge this gets md and paRes with a null token.
         */
        void onAuthorizationCompleted(String md, String paRes, String token);
        /**
         * The value passed here is the URL of the page that failed to load.
         */
        void onAuthorizationFailed(String html);
    }

    /**
     * The values go into the arguments rather than fields so they survive the framework recreating
     * the fragment.
     */
    public static ThreeDsDialogFragment newInstance(String acsUrl, RedirectParams params) {
        ThreeDsDialogFragment fragment = new ThreeDsDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString(ACS_URL, acsUrl);
        bundle.putString(MD, params.getMD());
        bundle.putString(PA_REQ, params.getPaReq());
        bundle.putString(TERM_URL, params.getTermUrl());
        bundle.putString(CREQ, params.getCReq());
        bundle.putString(THREE_DS_SESSION, params.getThreeDSSessionData());
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.acsUrl = getArguments().getString(ACS_URL);
        this.md = getArguments().getString(MD);
        this.paReq = getArguments().getString(PA_REQ);
        this.termUrl = getArguments().getString(TERM_URL);
        this.cReq = getArguments().getString(CREQ);
        this.threeDSSessionData = getArguments().getString(THREE_DS_SESSION);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = AlertDialogThreeDsBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // An absent or empty PaReq selects the v2 flow with CReq and session data; otherwise the
        // v1 flow sends MD and PaReq. Both flows use the same ACS and term URLs. For example,
        // paReq "" with cReq set takes the v2 branch.
        if (paReq == null || paReq.equals("")) {
            binding.d3sView.authorize(acsUrl, new D3Sv2RedirectParams(cReq, threeDSSessionData), termUrl);
        } else {
            binding.d3sView.authorize(acsUrl, new D3Sv1RedirectParams(md, paReq), termUrl);
        }
        // This registers the fragment for the view's start, progress, completion and error
        // callbacks.
        binding.d3sView.setAuthorizationListener(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The dialog window is stretched to the full screen so the bank page has room. This is
        // done in onStart because the dialog's window exists by then.
        Window window = getDialog().getWindow();
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    /**
     * Start and progress events are ignored, and no loading indicator is driven from them.
     */
    @Override
    public void onAuthorizationStarted(D3SView d3SView) {

    }

    @Override
    public void onAuthorizationWebPageLoadingProgressChanged(int i) {

    }

    /**
     * The v1 result is passed on with a null token, then the dialog is closed.
     */
    @Override
    public void onAuthorizationCompleted3dsV1(String md, String paRes) {
        listener.onAuthorizationCompleted(md, paRes, null);
        dismiss();
    }

    @Override
    public void onAuthorizationCompleted3dsV2(String cres, String threeDSSessionData) {
        // In v2, threeDSSessionData goes into the md argument, paRes is null and the CRes goes in
        // token. Receivers tell the flows apart by the non-null token.
        listener.onAuthorizationCompleted(threeDSSessionData, null, cres);
        dismiss();
    }

    /**
     * Any page load error ends the challenge. Only the failing URL is passed on; errorCode and
     * description are dropped.
     */
    @Override
    public void onAuthorizationWebPageLoadingError(int errorCode, String description, String failingUrl) {
        listener.onAuthorizationFailed(failingUrl);
        dismiss();
    }

    /**
     * The listener is taken from the host when it implements ThreeDSDialogListener; otherwise
     * listener stays null.
     */
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof ThreeDSDialogListener) {
            listener = (ThreeDSDialogListener) context;
        }
    }
}
