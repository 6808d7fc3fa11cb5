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

import net.galtarel.MyApp;

import app.ads.bridge.ActionHolder;

import app.AppStateHelper;

import w3.fGnt.upeBhEx;

/**
 * Sends the page to the system print service once it has finished loading.
 */
public final class PrintingWebViewClient extends WebViewClient {

    public final ActionHolder printHelper;
    public final Activity activity;
    public final String documentName;

    public PrintingWebViewClient(ActionHolder helper, F_2 activity1, String documentName2) {
        this.printHelper = helper;
        this.activity = activity1;
        this.documentName = documentName2;
    }

    @Override
    public final void onPageFinished(WebView view, String url) {
        ActionHolder holder = printHelper;
        Activity activity1 = activity;
        // Skips printing when the activity is finishing or destroyed.
        if (!activity1.isFinishing() && !activity1.isDestroyed()) {
            try {
                String documentName2 = documentName;
                holder.getClass();
                PrintManager printManager = (PrintManager) activity1.getSystemService("print");
                // Both the print service and the page's print adapter may be unavailable; in that
                // case nothing is printed.
                if (printManager != null) {
                    PrintDocumentAdapter printDocumentAdapter = view.createPrintDocumentAdapter();
                    if (printDocumentAdapter != null) {
                        String jobName = activity1.getString(2131886132);
                        // The job name comes from a string resource, with the document name
                        // appended when one is given.
                        if (documentName2 != null) {
                            jobName = F2_2.g(jobName, upeBhEx.oIVmEXrXB, documentName2);
                        }
                        printManager.print(jobName, printDocumentAdapter, new PrintAttributes.Builder().build());
                        // Counter 9 counts only print jobs that were actually queued.
                        AppStateHelper.incrementCounter(activity1, 9);
                    }
                }
            } catch (Exception e) {
                // Printing is best effort; a failure does not stop the cleanup below.
                new ErrorReport(e);
                int level = MyApp.logLevel;
            }
            holder.target = null;
        }
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Returning false lets the WebView load every URL itself.
        return false;
    }
}
