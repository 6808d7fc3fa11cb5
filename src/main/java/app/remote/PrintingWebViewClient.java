/*
 * Prints a page once a WebView finishes loading it, but only while the host activity is neither
 * finishing nor destroyed. It hands the WebView's print adapter to the system print service under
 * a job name built from a string resource and, if present, the document name. It then counts the
 * print and clears the helper's target.
 */
package app.remote;

import android.app.Activity;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.fragment.app.F_2;

import com.google.android.gms.internal.measurement.F2_2;

import app.tasks.ErrorReport;


import app.ads.bridge.ActionHolder;

import app.AppStateHelper;

import w3.fGnt.upeBhEx;

public final class PrintingWebViewClient extends WebViewClient {

    public final ActionHolder printHelper;
    public final Activity activity;
    public final String documentName;

    public PrintingWebViewClient(ActionHolder helper, F_2 activity, String documentName) {
        this.printHelper = helper;
        this.activity = activity;
        this.documentName = documentName;
    }

    @Override
    public final void onPageFinished(WebView view, String url) {
        // When the activity is finishing or destroyed nothing happens at all, including clearing
        // the target.
        if (!activity.isFinishing() && !activity.isDestroyed()) {
            try {
                printHelper.getClass();
                PrintManager printManager = (PrintManager) activity.getSystemService("print");
                // Printing is skipped without error when the print service or the WebView's print
                // adapter is missing.
                if (printManager != null) {
                    PrintDocumentAdapter printDocumentAdapter = view.createPrintDocumentAdapter();
                    if (printDocumentAdapter != null) {
                        String jobName = activity.getString(2131886132);
                        if (documentName != null) {
                            // The base title is combined with the document name only when one was
                            // given; otherwise the plain resource string is the job name.
                            jobName = F2_2.g(jobName, upeBhEx.oIVmEXrXB, documentName);
                        }
                        printManager.print(jobName, printDocumentAdapter, new PrintAttributes.Builder().build());
                        // The counter is incremented only after a print job has been handed to the
                        // print service.
                        AppStateHelper.incrementCounter(activity, 9);
                    }
                }
            } catch (Exception e) {
                // Printing is best effort; a failure does not stop the cleanup below.
                new ErrorReport(e);
            }
            printHelper.target = null;
        }
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Returning false lets the WebView load every URL itself.
        return false;
    }
}
