/*
 * Stand-in for the platform's PDF renderer (a Robolectric shadow of android.graphics.pdf.PdfRenderer and its Page,
 * registered by Host and the tests), whose native part does not run here: it reads the file, counts its pages from
 * the PDF's own page objects, and renders each page as a plain white page with a border and its number.
 */
package host;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

@Implements(PdfRenderer.class)
public class HostPdfRenderer {
  @RealObject PdfRenderer real;
  int pageCount;

  @Implementation
  protected void __constructor__(ParcelFileDescriptor input) throws IOException {
    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    FileInputStream in = new FileInputStream(input.getFileDescriptor());
    byte[] buf = new byte[8192];
    for (int n; (n = in.read(buf)) > 0; ) bytes.write(buf, 0, n);
    String pdf = new String(bytes.toByteArray(), StandardCharsets.ISO_8859_1);
    if (!pdf.startsWith("%PDF")) throw new IOException("not a PDF document");
    Matcher m = Pattern.compile("/Type\\s*/Page(?![a-zA-Z])").matcher(pdf);
    while (m.find()) pageCount++;
    System.out.println("HOST PDF opened: " + pageCount + " pages");
  }

  @Implementation
  protected int getPageCount() {
    return pageCount;
  }

  @Implementation
  protected PdfRenderer.Page openPage(int index) {
    // Unlike the platform renderer, which throws IllegalStateException while another page is still
    // open, this stub opens any number of pages at once.
    if (index < 0 || index >= pageCount) throw new IllegalArgumentException("Invalid page index");
    PdfRenderer.Page page = ReflectionHelpers.callConstructor(PdfRenderer.Page.class,
        ClassParameter.from(PdfRenderer.class, real), ClassParameter.from(int.class, index));
    return page;
  }

  /**
   * Empty in this stub: the platform renderer's close also closes the file descriptor it was
   * given.
   */
  @Implementation
  protected void close() {
  }

  @Implements(PdfRenderer.Page.class)
  public static class HostPage {
    int index;
    int count;

    @Implementation
    protected void __constructor__(PdfRenderer renderer, int index) {
      this.index = index;
      this.count = ((HostPdfRenderer) Shadow.extract(renderer)).pageCount;
    }

    @Implementation
    protected int getIndex() {
      return index;
    }

    @Implementation
    protected int getWidth() {
      // Every page reports 595 by 842 points here, whatever the document says; the platform
      // returns each page's own size.
      return 595;
    }

    @Implementation
    protected int getHeight() {
      return 842;
    }

    @Implementation
    protected void render(Bitmap bitmap, Rect clip, Matrix transform, int mode) {
      // The clip, transform and render mode are ignored here, and the whole bitmap is drawn.
      Canvas canvas = new Canvas(bitmap);
      canvas.drawColor(Color.WHITE);
      Paint paint = new Paint();
      paint.setStyle(Paint.Style.STROKE);
      paint.setStrokeWidth(4);
      paint.setColor(Color.GRAY);
      canvas.drawRect(2, 2, bitmap.getWidth() - 2, bitmap.getHeight() - 2, paint);
      paint.setStyle(Paint.Style.FILL);
      paint.setColor(Color.BLACK);
      paint.setTextSize(bitmap.getWidth() / 12f);
      canvas.drawText("Page " + (index + 1) + " of " + count, bitmap.getWidth() / 10f, bitmap.getHeight() / 8f, paint);
    }

    @Implementation
    protected void close() {
    }
  }
}
