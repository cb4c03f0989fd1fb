/*
 * Holds a data task and a process task, each on its own HceBridge, plus the QrUserPresenter.
 * resetLoaders replaces both tasks with new ones.
 */
package app.hce;

public final class QrUserLoader {

    public QrWithdrawalDataTask sessionLoader = new QrWithdrawalDataTask(new HceBridge());

    public QrWithdrawalProcessTask sessionChecker = new QrWithdrawalProcessTask(new HceBridge());

    QrUserPresenter view;

    public QrUserLoader(QrUserPresenter view) {
        this.view = view;
    }

    public void resetLoaders() {
        sessionLoader = new QrWithdrawalDataTask(new HceBridge());
        sessionChecker = new QrWithdrawalProcessTask(new HceBridge());
    }
}
