/*
 * Contract that exposes screen-state LiveData and switches it to error or success.
 */
package app.ui.state;

import androidx.lifecycle.MutableLiveData;

public interface StateHolder {
    MutableLiveData<ScreenState> getState();

    void showError();

    void showSuccess();
}
