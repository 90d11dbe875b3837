/*
 * Callback contract for load events: start, finish, network failure, progress and page title.
 */
package ir.lanmerel.capoot.webengine;

public interface WebListener {

    void onStart();

    void onLoaded();

    void onNetworkError();

    void onProgress(int progress);

    void onPageTitle(String title);

}
