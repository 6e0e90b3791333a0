/*
 * Saves one serialized object to a file in the app's private files directory and loads it back.
 * Both methods print and absorb the errors they catch, reporting failure as null or false. The
 * reader returns a plain Object for the caller to cast to the type that was written.
 */
package util;

import android.content.Context;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.StreamCorruptedException;

public final class ObjectFileStorage {
    /**
     * Returns null when the file is missing, unreadable or names an unknown class.
     */
    public static Object readObjectFromFile(String fileName, Context context) {
        Object result = null;
        FileInputStream inputStream;
        try {
            inputStream = context.openFileInput(fileName);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return result;
        }
        try {
            // Reads only the first object in the file.
            ObjectInputStream objectInputStream = new ObjectInputStream(inputStream);
            result = objectInputStream.readObject();
        } catch (StreamCorruptedException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } finally {
            // Runs in finally so the file is closed after both successful and failed reads.
            try {
                inputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    public static boolean writeObjectToFile(String fileName, Context context,
            Object object) {
        FileOutputStream outputStream;
        try {
            // MODE_PRIVATE replaces any existing file rather than appending.
            outputStream = context.openFileOutput(fileName, Context.MODE_PRIVATE);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return false;
        }
        try {
            // The object and everything it references must be Serializable. Otherwise writeObject
            // throws NotSerializableException, an IOException handled below.
            ObjectOutputStream objectOutputStream = new ObjectOutputStream(outputStream);
            objectOutputStream.writeObject(object);
            // flush pushes the object stream's buffered bytes into the file; closing outputStream
            // directly without it would drop them.
            objectOutputStream.flush();
            // An exception before close may leave a partial file behind.
            outputStream.close();
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            try {
                // Closes the file after a failed write so the descriptor is released.
                outputStream.close();
            } catch (IOException closeError) {
                closeError.printStackTrace();
            }
        }
        return false;
    }
}
