package app.home;

public interface MessageView {
    void setLoading(boolean loading);

    void showMessage(String message);
}
