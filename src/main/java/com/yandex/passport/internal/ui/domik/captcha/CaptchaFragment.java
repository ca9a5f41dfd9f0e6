/*
 * Drives the captcha step of the sign-in flow. On creation it reads the captcha URL from its
 * arguments and starts loading the image through its view model. Once the view exists, it wires
 * the input and the submit and reload controls, and it observes the image and URL data, so a new
 * URL triggers another load and each new bitmap is shown. A captcha.required result clears the
 * input and shows the error here; other results go to the base class.
 */
package com.yandex.passport.internal.ui.domik.captcha;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.yandex.passport.R;
import com.yandex.passport.internal.analytics.DomikStatefulReporter;
import com.yandex.passport.internal.di.DependencyContainer;
import com.yandex.passport.internal.di.component.PassportProcessGlobalComponent;
import com.yandex.passport.internal.ui.ErrorCode;
import com.yandex.passport.internal.ui.base.BaseViewModel;
import com.yandex.passport.internal.ui.domik.base.BaseDomikFragment;
import com.yandex.passport.internal.ui.util.EditTextWatcherAdapter;

import java.util.Objects;

public class CaptchaFragment extends BaseDomikFragment {
    /**
     * Canonical class name, also used as the fragment tag.
     */
    public static final String CLASS_NAME = CaptchaFragment.class.getCanonicalName();
    public static final String FRAGMENT_TAG = CLASS_NAME;
    public ImageView captchaImage;
    public EditText captchaInput;

    @Override
    public BaseViewModel createViewModel(PassportProcessGlobalComponent passportProcessGlobalComponent) {
        return createCaptchaViewModel();
    }

    public CaptchaViewModel createCaptchaViewModel() {
        return getDomikComponent().newCaptchaViewModel();
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // The layout resource comes from the domik design provider rather than a fixed id.
        return layoutInflater.inflate(getDomikComponent().getDomikDesignProvider().captchaLayout, viewGroup, false);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Bundle arguments = getArguments();
        // Both the arguments bundle and its captcha_url entry are required; a fragment created
        // without either fails here with a NullPointerException.
        Objects.requireNonNull(arguments);
        String captchaUrl = arguments.getString("captcha_url");
        Objects.requireNonNull(captchaUrl);
        ((CaptchaViewModel) this.viewModel).loadCaptchaImage(captchaUrl);
        this.statefulReporter = DependencyContainer.getComponent().getStatefulReporter();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        this.captchaInput = (EditText) view.findViewById(R.id.edit_captcha);
        this.captchaImage = (ImageView) view.findViewById(R.id.image_captcha);
        this.nextButton = (Button) view.findViewById(R.id.button_next);
        this.nextButton.setOnClickListener(new SubmitCaptchaClickListener(this));
        view.findViewById(R.id.button_captcha_reload).setOnClickListener(new ReloadCaptchaClickListener(this));
        this.captchaInput.addTextChangedListener(new EditTextWatcherAdapter(new CaptchaTextWatcher(this)));
        // 4 is View.INVISIBLE: the image keeps its space but stays hidden until
        // CaptchaBitmapObserver delivers a bitmap.
        this.captchaImage.setVisibility(4);
        showKeyboard(this.captchaInput, this.errorContainer);
        ((CaptchaViewModel) this.viewModel).captchaImageLiveData.observe(getViewLifecycleOwner(), new CaptchaBitmapObserver(this));
        ((CaptchaViewModel) this.viewModel).captchaUrlLiveData.observe(getViewLifecycleOwner(), new CaptchaUrlObserver(this));
    }

    @Override
    public void handleResult(ErrorCode errorCode) {
        // A captcha.required result clears the typed answer and is shown through the view model's
        // error mapper instead of the base handling.
        if ("captcha.required".equals(errorCode.code)) {
            this.captchaInput.setText("");
            showError(((CaptchaViewModel) this.viewModel).errorMapper, errorCode.code);
            return;
        }
        super.handleResult(errorCode);
    }

    @Override
    public boolean isFieldError(String str) {
        // Both the server code and the local empty-input code set by SubmitCaptchaClickListener
        // count as errors of the captcha field itself.
        return "captcha.required".equals(str) || "local.captcha_empty".equals(str);
    }

    @Override
    public DomikStatefulReporter.Screen getScreen() {
        return DomikStatefulReporter.Screen.CAPTCHA_ENTRY;
    }
}
