/*
 * Fetches up to two web pages in the background with jsoup and merges their description and Open
 * Graph meta tags into one OGData, which a listener then receives. doInBackground scans the first
 * page and then the second, so a tag found on the second page overwrites the first page's value.
 * onPostExecute reports success, or reports an error when neither page loaded.
 */
package me.lanvonix.opengraphview.network.tasks;

import android.os.AsyncTask;

import java.io.IOException;

import me.lanvonix.opengraphview.network.model.OGData;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class LoadOGDataTask extends AsyncTask<String, Void, OGData> {

/*
* Callback functions
* - onLoadStart()
* - onLoadSuccess(OGData og)
* - onLoadError()
*/

    public interface OnLoadListener{
        abstract void onLoadStart();
        abstract void onLoadSuccess(OGData og);
        abstract void onLoadError();
    }

	private OnLoadListener listener;
    /**
     * This one instance is filled by both pages in turn and is the object returned to the
     * listener.
     */
    private OGData data = new OGData();

    public LoadOGDataTask(OnLoadListener listener){
        this.listener = listener;
    }

	@Override
	protected OGData doInBackground(String... params) {
        // This runs on the background thread, so a listener that touches views here is off the UI
        // thread.
        listener.onLoadStart();

        // Two params are expected. An empty string skips that page, and a missing second param
        // throws before any fetch starts.
        String url_1 = params[0];
        String url_2 = params[1];

        Document doc_1 = null;
        if(!url_1.equals(""))
            try {
                doc_1 = Jsoup
                        .connect(url_1)
                        .userAgent("Mozilla/5.0 (jsoup)")
                        .timeout(5000)
                        .get();

            } catch (IOException e) {
                // A failed fetch leaves doc_1 null, so that page is skipped instead of failing the
                // whole task.
                e.printStackTrace();

            }

        Document doc_2 = null;
        if(!url_2.equals(""))
            try {
                doc_2 = Jsoup
                        .connect(url_2)
                        .userAgent("Mozilla/5.0 (jsoup)")
                        .timeout(5000)
                        .get();

            } catch (IOException e) {
                e.printStackTrace();

            }

        // Read description and Open Graph tags from the page's meta elements
        if(doc_1 != null) {

            Elements metaTags = doc_1.select("meta");

            for(Element meta_1 : metaTags){
                String name = meta_1.attr("name");
                String property = meta_1.attr("property");
                String content = meta_1.attr("content");

                if(name != null){

                    // jsoup returns an empty string for a missing attribute, which matches none of
                    // these keys.
                    if(name.equals("description")){
                        data.setDescription(content);
                    }

                }

                if(property != null) {

                    if (property.equals("og:image")) {
                        data.setImageUrl(content);
                    }

                    if (property.equals("og:title")) {
                        data.setTitle(content);
                    }

                    if (property.equals("og:url")) {
                        data.setUrl(content);
                    }

                }

            }

            // The page's title text is used only when no og:title was seen. An og:title on the
            // second page still replaces it later.
            if(data.getTitle() == null) {
                data.setTitle(doc_1.title());
            }

        }

        // The second page is processed after the first, so its tags win. For example, if og:image
        // is on both pages, the second page's URL is kept.
        if(doc_2 != null) {

            Elements metaTags = doc_2.select("meta");

            for(Element meta_1 : metaTags){
                String name = meta_1.attr("name");
                String property = meta_1.attr("property");
                String content = meta_1.attr("content");

                if(name != null){

                    if(name.equals("description")){
                        data.setDescription(content);
                    }

                }

                if(property != null) {

                    if (property.equals("og:image")) {
                        data.setImageUrl(content);
                    }

                    if (property.equals("og:title")) {
                        data.setTitle(content);
                    }

                    if (property.equals("og:url")) {
                        data.setUrl(content);
                    }

                }

            }

            // This runs only when neither page supplied a title.
            if(data.getTitle() == null) {
                data.setTitle(doc_2.title());
            }

        }

		// Null when no page loaded; otherwise the fields not found keep whatever OGData starts with.
		if (doc_1 == null && doc_2 == null) return null;
		return data;
	}

    @Override
    protected void onPostExecute(OGData og) {
        super.onPostExecute(og);
        // Null means both fetches failed or were skipped. A page that loaded without any matching
        // tags still counts as a success.
        if(og == null) {
            listener.onLoadError();
        }
        else {
            listener.onLoadSuccess(og);
        }
    }

}
