/*
 * Stores a list of objects in a file and reads it back, using Java serialization for each element.
 * saveList frames every element as a four-byte big-endian length from int2Bytes followed by its
 * serialized bytes. getListFromSave reads the same framing with RandomAccessFile.readInt, so the
 * two must stay paired. Write failures are logged and rethrown; read failures are printed and
 * return what was read so far.
 */
package com.cyleto.erp.bean;

import android.util.Log;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectInputStream;
import java.io.ObjectOutput;
import java.io.ObjectOutputStream;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.List;

public class ListToBytes<T> {

    /**
     * Each shift moves the wanted byte to the top, and the cast keeps the low eight bits. For
     * example, 300 (0x0000012C) gives {0x00, 0x00, 0x01, 0x2C}, the order readInt expects.
     */
    public byte[] int2Bytes(int num) {
        byte[] bval = new byte[4];
        bval[0] = (byte) (num >> 24);
        bval[1] = (byte) (num << 8 >> 24);
        bval[2] = (byte) (num << 16 >> 24);
        bval[3] = (byte) (num << 24 >> 24);
        return bval;
    }

    /**
     * Only a regular file is deleted; a directory or a missing path is left alone, and the result
     * of delete is ignored.
     */
    public void removeListFile(String path) {
        File file = new File(path);
        if (file.exists() && file.isFile()) {
            file.delete();
        }
    }

    // 将list写入文件
    public void saveList(String path, String fileName, List<T> list) throws IOException {
        FileOutputStream outputStream = null;
        try {
            File dirFile = new File(path);
            File dataFile = new File(path, fileName);
            // FileOutputStream below creates or truncates the file itself, so writing starts from
            // an empty file either way. A null or empty list leaves the file empty.
            if (!dirFile.exists()) {
                dirFile.mkdirs();
                dataFile.createNewFile();
            }
            outputStream = new FileOutputStream(dataFile);
            if (list != null && list.size() != 0) {
                byte[] objb;
                for (int i = 0; i < list.size(); i++) {
                    T item = list.get(i);
                    objb = ObjectToBytes(item);
                    outputStream.write(int2Bytes(objb.length));
                    outputStream.write(objb);
                }
            }
        } catch (IOException e) {
            // Write failures are logged and passed on to the caller.
            Log.e("ListToBytes", e.getMessage());
            throw e;
        } finally {
            if (outputStream != null) {
                outputStream.close();
            }
        }
    }

    /**
     * Returns null if writing throws an IOException, such as NotSerializableException for an
     * object that does not implement Serializable.
     */
    public byte[] ObjectToBytes(Object obj) {
        byte[] buf = null;
        ObjectOutput out = null;
        try {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            out = new ObjectOutputStream(bos);
            out.writeObject(obj);
            buf = bos.toByteArray();
        } catch (IOException e) {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e1) {
                }
            }
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                }
            }
        }
        return buf;
    }

    /**
     * Returns null for an empty buffer or when reading or class lookup fails. buf must not be
     * null, since its length is read first.
     */
    public Object bytesToObject(byte[] buf) {
        Object obj = null;
        ObjectInput in = null;
        if (buf.length > 0) {
            try {
                ByteArrayInputStream bis = new ByteArrayInputStream(buf);
                in = new ObjectInputStream(bis);
                obj = in.readObject();
            } catch (IOException e) {
                if (in != null) {
                    try {
                        in.close();
                    } catch (IOException e1) {
                    }
                }
            } catch (ClassNotFoundException cnfe) {
                if (in != null) {
                    try {
                        in.close();
                    } catch (IOException e1) {
                    }
                }
            } finally {
                if (in != null) {
                    try {
                        in.close();
                    } catch (IOException e) {
                    }
                }
            }
        }
        return obj;
    }

    /**
     * A missing file yields an empty list. The loop ends when the pointer reaches the file length.
     * A truncated record throws EOFException, which is caught, and the records before it are kept.
     * The cast to T is unchecked, so a wrong element type only shows where the items are used.
     */
    public List<T> getListFromSave(String path) {
        List<T> temList = new ArrayList<>();
        RandomAccessFile chatHistory = null;
        try {
            // 第一步创建randomFile
            chatHistory = new RandomAccessFile(path, "r");
            // 每条记录为 4 字节长度 + 序列化数据
            while (chatHistory.getFilePointer() != chatHistory.length()) {
                int length = chatHistory.readInt();
                byte[] buf = new byte[length];
                chatHistory.readFully(buf);
                T t = (T) bytesToObject(buf);
                temList.add(t);
            }
        } catch (FileNotFoundException fe) {
            fe.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        finally {
            if (chatHistory != null) {
                try {
                    chatHistory.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return temList;
    }
}
