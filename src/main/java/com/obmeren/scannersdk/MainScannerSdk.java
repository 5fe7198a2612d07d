/*
 * Drives a barcode scanner over USB or Bluetooth through one shared instance, turning caller
 * requests into SdkMessage events on the default EventBus, most of them with code 102 and a
 * command payload. initSdk must run first: it stores the Application and registers the USB status
 * receiver, and the instance's field initializers call getSharedPreferences on that Application
 * when getInstence first builds it. setModel picks the transport and stops the previous one;
 * connectSppBlueTooth, getBlueToothList and OpenSdpService act only in the Bluetooth modes it
 * allows. Settings such as the reconnect flag, the last address and the timing values live in the
 * "scanerSdk" preferences, which the constructor reads to reconnect on creation.
 */
package com.obmeren.scannersdk;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.app.FragmentManager;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothServerSocket;
import android.bluetooth.BluetoothSocket;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

import com.getcapacitor.Logger;
import com.obmeren.scannersdk.callback.ConnectBuetoothCallback;
import com.obmeren.scannersdk.callback.DicoverBuetoothCallback;
import com.obmeren.scannersdk.callback.LifeListener;
import com.obmeren.scannersdk.callback.SdkMessage;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;

/**
 * 主SDK类，包含所有方法
 */
public class MainScannerSdk implements MainScannerInterface {
    /**
     * Devices shown by the current discovery run. Only devices with a non-null name are added, and
     * a name and address pair is added once; onDestroy of the lifecycle listener clears it.
     */
    private List<BluetoothDevice> bluetoothDeviceList;
    /**
     * Runs the blocking RFCOMM accept loop started by OpenSdpService.
     */
    private  Thread acceptThread ;            // 获取连接的线程
    /**
     * Written by the accept thread once listening starts, and closed by the next OpenSdpService
     * call before it starts a new thread.
     */
    private  BluetoothServerSocket bluetoothServerSocket ;  //蓝牙serversocket
    /**
     * Set by setCompilerModel to one of four fixed names; it stays null until a matching string is
     * passed.
     */
    private static String MODEL_STYLE;//编译型号
    @SuppressLint("StaticFieldLeak")
    static MainScannerSdk mainScannerSdk;//单例模式
    /**
     * Set by initSdk; the USB receiver, the services, toasts and preferences all use this
     * Application as their context.
     */
    @SuppressLint("StaticFieldLeak")
    private static  Application main_context;
    //注册过滤传送提示
    private static void setFilters() {
        // Registers the static mUsbReceiver on the Application, so the USB service's status
        // broadcasts reach it whether or not an Activity is alive.
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.felhr.usbservice.USB_PERMISSION_GRANTED");
        filter.addAction("com.felhr.usbservice.NO_USB");
        filter.addAction("com.felhr.usbservice.USB_DISCONNECTED");
        filter.addAction("com.felhr.usbservice.USB_NOT_SUPPORTED");
        filter.addAction("com.felhr.usbservice.USB_PERMISSION_NOT_GRANTED");
        main_context.registerReceiver(mUsbReceiver, filter);
    }
    //自动连接
    private MainScannerSdk() {
        // Field initializers have already run here, so sharedPreferences is ready. With reconnect
        // on, a lastModel of "ble" selects mode 5 and starts a scan with no callback, whose
        // receiver connects a matching find. A lastModel of "spp" selects mode 4. Any other value
        // leaves the mode at 0, and then automaticConnect's call to connectSppBlueTooth returns
        // false.
        if (sharedPreferences.getBoolean("reconnect",false)){
            if (sharedPreferences.getString("lastModel","").equals( "ble")){
                setModel(5);
                getBlueToothList(null,null);
            }else if (sharedPreferences.getString("lastModel","").equals("spp")){
                setModel(4);
            }
            automaticConnect();
        }

    }
    //初始化
    public static void initSdk(Application main_context){
        // Must be called before the first getInstence, because creating the instance reads
        // preferences from this context.
        MainScannerSdk.main_context=main_context;
        setFilters();
    }
    //getinstance
    public static MainScannerSdk getInstence(){
        // The instance is created on first use only, so the reconnect logic in the constructor
        // runs once per process.
        if (mainScannerSdk==null){
            mainScannerSdk=new MainScannerSdk();
        }
        return mainScannerSdk;
    }
    //连接蓝牙
    public Boolean connectSppBlueTooth(BluetoothDevice bluetoothDevice){
        // Records the device name before the type check, so name changes even when the connection
        // is refused.
        name =bluetoothDevice.getName();
        boolean whetherTheSelectedConnectionTypeIsCorrect = true;
        // The current mode must match the device type: mode 4 accepts classic or dual devices and
        // starts the SPP service, and mode 5 accepts LE or dual devices and starts the BLE
        // service. The device travels to the service as the "bluetoothDevice" extra.
        switch (getModel()) {
            case 4:
                if (bluetoothDevice.getType() == BluetoothDevice.DEVICE_TYPE_CLASSIC || bluetoothDevice.getType() == BluetoothDevice.DEVICE_TYPE_DUAL) {
                    Intent bluetoothIntent = new Intent(main_context, SppBlueToothServce.class);
                    bluetoothIntent.putExtra("bluetoothDevice", bluetoothDevice);
                    main_context.startService(bluetoothIntent);
                } else {
                    Toast.makeText(main_context, "This device is not a SPP Bluetooth", Toast.LENGTH_SHORT).show();
                    // A type mismatch is reported both as a toast and as an SdkMessage with code
                    // 107, and the method returns false.
                    EventBus.getDefault().post(SdkMessage.getInstance(null, 107, null));
                    whetherTheSelectedConnectionTypeIsCorrect = false;
                }
                break;
            case 5:
                if (bluetoothDevice.getType() == BluetoothDevice.DEVICE_TYPE_LE || bluetoothDevice.getType() == BluetoothDevice.DEVICE_TYPE_DUAL) {
                    Intent bleBluetoothIntent = new Intent(main_context, BleBlueToothServce.class);
                    bleBluetoothIntent.putExtra("bluetoothDevice", bluetoothDevice);
                    main_context.startService(bleBluetoothIntent);
                } else {
                    Toast.makeText(main_context, "This device is not a BLE Bluetooth", Toast.LENGTH_SHORT).show();
                    EventBus.getDefault().post(SdkMessage.getInstance(null, 107, null));
                    whetherTheSelectedConnectionTypeIsCorrect = false;
                }
                break;
            default:
                // Any other mode, including 0, returns false without a toast or event.
                whetherTheSelectedConnectionTypeIsCorrect = false;
                break;
        }


        return whetherTheSelectedConnectionTypeIsCorrect;
    }
    //获取蓝牙列表
    public void getBlueToothList( final DicoverBuetoothCallback dicoverBuetoothCallback, Activity activity){
        // Discovery is allowed only in modes 3, 4 and 5; otherwise a toast is shown and nothing is
        // scanned.
        if (!(model==4||model==3||model==5)){
            Toast.makeText(main_context,"请选择正确的连接模式",Toast.LENGTH_SHORT).show();
            Logger.info("LBSPeripherals getBlueToothList no mode defined") ;
            return;
        }
        // Only one discovery receiver is kept. A running scan is cancelled, and the previous
        // receiver is unregistered before mReceiver is replaced.
        if(mBtAdapter.isDiscovering()){
            mBtAdapter.cancelDiscovery();
        }
        if(mReceiver != null){
            main_context.unregisterReceiver(mReceiver);
            mReceiver = null;
        }

        // Each call starts a fresh list, so devices from an earlier scan are not reported again.
        bluetoothDeviceList = new ArrayList<>();
        mReceiver = new BroadcastReceiver() {
            public void onReceive(Context context, Intent intent) {
                Logger.info("LBSPeripherals getBlueToothList received intent") ;
                String action = intent.getAction();
                // isOne stays true only when the list is empty or the found device has no name,
                // because any named find that is not a duplicate sets it false in the loop below.
                Boolean isOne=true;
                // 获取到附近所有蓝牙
                if (BluetoothDevice.ACTION_FOUND.equals(action)) {
                    // Get the BluetoothDevice object from the Intent
                    BluetoothDevice foundDevice = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                    // Skip devices that are already listed
                    for (int a=0;a<bluetoothDeviceList.size();a++){
                        // Unnamed finds skip the comparison. Since only named devices are ever
                        // added, the listed entries always have a name to compare.
                        if (foundDevice.getName()!=null){
                            if (bluetoothDeviceList.get(a).getName().equals(foundDevice.getName())&&bluetoothDeviceList.get(a).getAddress().equals(foundDevice.getAddress())){
                                return;
                            }else {
                                isOne=false;
                            }
                        }
                    }
                    if (dicoverBuetoothCallback==null&&foundDevice.getName()!=null){
                        // This only applies with no callback, which is the reconnect scan
                        // started by the constructor. A new find matching the stored lastName
                        // and address is connected over BLE. The check runs after the list is
                        // searched, so a find already listed does not reach it.
                        if (foundDevice.getName().equals(sharedPreferences.getString("lastName",""))&&foundDevice.getAddress().equals(sharedPreferences.getString("address",""))){
                            setModel(5);
                            connectSppBlueTooth(foundDevice);
                        }
                    }
                    // Trace: a first find "S1"/A with an empty list adds S1. A later find "S2"/B
                    // clears isOne in the loop and takes the else branch, so it is added. A find
                    // with a null name keeps isOne true, but the list is not empty, so it is
                    // dropped. The callback receives the whole list after each addition.
                    if (isOne==true){
                        if (bluetoothDeviceList.size()==0&&foundDevice.getName()!=null){
                            bluetoothDeviceList.add(foundDevice);
                            if (dicoverBuetoothCallback!=null){
                                dicoverBuetoothCallback.findCallback(bluetoothDeviceList);
                            }
                        }
                    }else{
                        bluetoothDeviceList.add(foundDevice);
                        if (dicoverBuetoothCallback!=null){
                            dicoverBuetoothCallback.findCallback(bluetoothDeviceList);
                        }
                    }
                }
            }
        };
        // Register for broadcasts when a device is discovered
        IntentFilter filter = new IntentFilter(BluetoothDevice.ACTION_FOUND);
        // The receiver is registered on the Application and only for ACTION_FOUND, so it lives
        // until the next scan, OpenSdpService during a scan, or onDestroy unregisters it.
        main_context.registerReceiver(mReceiver, filter);
        Logger.info("LBSPeripherals getBlueToothList registerReceiver") ;

        //开始扫描
        Logger.info("LBSPeripherals getBlueToothList startedDiscovery="+mBtAdapter.startDiscovery()) ;
    }
    //开启服务
    public void OpenSdpService(final ConnectBuetoothCallback connectBuetoothCallback){
        // Uses the same mode rule as getBlueToothList. The callback is told about the first client
        // that connects.
        if (!(model==4||model==3||model==5)){
            Toast.makeText(main_context,"请选择正确的连接模式",Toast.LENGTH_SHORT).show();
            return;
        }
        // Cancel discovery
        if(mBtAdapter.isDiscovering()){
            mBtAdapter.cancelDiscovery();
            if(mReceiver != null){
                main_context.unregisterReceiver(mReceiver);
                mReceiver = null;
            }

        }
        // Any socket from an earlier call is closed first, so only the newest accept thread keeps
        // a listening socket.
        closeServerSocket(bluetoothServerSocket);
        acceptThread =new Thread() {
            @Override
            public void run() {
                BluetoothServerSocket serverSocket;
                try {
                    // The UUID is the standard Bluetooth Serial Port Profile UUID, so SPP clients
                    // can find this service record. If listening fails, the thread ends without
                    // calling the callback.
                    serverSocket = mBtAdapter.listenUsingRfcommWithServiceRecord("SDPService", UUID.fromString("00001101-0000-1000-8000-00805F9B34FB"));//拿到服务信息
                    // Stored in the field so that a later OpenSdpService call can close this
                    // socket and unblock accept.
                    bluetoothServerSocket = serverSocket;
                } catch (IOException e) {
                    e.printStackTrace();
                    return;
                }
                BluetoothSocket clientSocket = null;
                while(true) {
                    try {
                        // accept() blocks this thread until a client connects. A failure is
                        // printed, the listening socket closed and the thread ended.
                        clientSocket = serverSocket.accept();//接受客户端的蓝牙套接字的连接，accept（）方法是阻塞调用
                    } catch (IOException e) {
                        e.printStackTrace();
                        closeServerSocket(serverSocket);
                        return;
                    }
                    // Only a connected client ends the loop. The client socket and the listening
                    // socket are closed at once, so the callback learns which device connected,
                    // but no connection is kept open.
                    if (clientSocket!=null){
                        BluetoothDevice device = clientSocket.getRemoteDevice();
                        if (clientSocket.isConnected()){
                            try {
                                clientSocket.close();//一旦连接的蓝牙被连接，就关闭该侦听设备的蓝牙套接字
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                            closeServerSocket(serverSocket);
                            if (connectBuetoothCallback!=null){
                                // The callback runs on the accept thread, not on the main thread.
                                connectBuetoothCallback.findCallback(device);

                            }
                            return;
                        }
                    }
                }
            };
        };

        acceptThread.start();

    }
    /**
     * Tolerates null, and logs a close failure instead of throwing it.
     */
    private void closeServerSocket(BluetoothServerSocket serverSocket){
        if (serverSocket != null){
            try {
                serverSocket.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    //设置条码长度
    public void setLengthForCode(int dot,int l1,int l2 ){
        // dot selects which pair of parameter bytes receives l1 and l2. Each case posts the frame
        // through ScannerUtil.changeCodeFor4710 with code 102, and any other dot sends nothing.
        switch (dot){
            case 1002:
                // l1 and l2 are written as decimal text and then read back as hex. For example, l1
                // = 20 becomes "20", which parses to 0x20 = 32. Decimal digits are all valid hex
                // digits, so parsing does not fail.
                Integer A_whole_Length[]={0x09,0xC6,0x04,0x00,0xff,0x16,Integer.parseInt(l1+"",16),0x17,Integer.parseInt(l2+"",16) };
                List<Integer> A_whole_Command=new ArrayList<>();
                Collections.addAll(A_whole_Command,A_whole_Length);
                EventBus.getDefault().post(SdkMessage.getInstance(null, 102 ,ScannerUtil.changeCodeFor4710( A_whole_Command)));
                break;
            case 1003:
                Integer B_min_length[]={0x09,0xC6,0x04,0x00,0xff,0xd1,Integer.parseInt(l1+"",16),0xd2,Integer.parseInt(l2+"",16) };
                List<Integer> B_min_length_Command=new ArrayList<>();
                Collections.addAll(B_min_length_Command,B_min_length);
                EventBus.getDefault().post(SdkMessage.getInstance(null, 102 ,ScannerUtil.changeCodeFor4710( B_min_length_Command)));

                break;
            case 1004:
                Integer C_max_length[]={0x09,0xC6,0x04,0x00,0xff,0x12,Integer.parseInt(l1+"",16),0x13,Integer.parseInt(l2+"",16) };
                List<Integer> C_max_length_Command=new ArrayList<>();
                Collections.addAll(C_max_length_Command,C_max_length);
                EventBus.getDefault().post(SdkMessage.getInstance(null, 102 ,ScannerUtil.changeCodeFor4710( C_max_length_Command)));

                break;
            case 1005:
                Integer D_interleaved_2of5_length[]={0x09,0xC6,0x04,0x00,0xff,0x1A,Integer.parseInt(l1+"",16),0x1B,Integer.parseInt(l2+"",16) };
                List<Integer> D_interleaved_2of5_length_Command=new ArrayList<>();
                Collections.addAll(D_interleaved_2of5_length_Command,D_interleaved_2of5_length);
                EventBus.getDefault().post(SdkMessage.getInstance(null, 102 ,ScannerUtil.changeCodeFor4710( D_interleaved_2of5_length_Command)));

                break;
            case 1006:
                Integer E_discrete_2of5_length[]={0x09,0xC6,0x04,0x00,0xff,0x1C,Integer.parseInt(l1+"",16),0x1D,Integer.parseInt(l2+"",16) };
                List<Integer> E_discrete_2of5_length_Command=new ArrayList<>();
                Collections.addAll(E_discrete_2of5_length_Command,E_discrete_2of5_length);
                EventBus.getDefault().post(SdkMessage.getInstance(null, 102 ,ScannerUtil.changeCodeFor4710( E_discrete_2of5_length_Command)));

                break;
            case 1007:
                Integer F_iata25_length[]={0x09,0xC6,0x04,0x00,0xff,0x14,Integer.parseInt(l1+"",16),0x15,Integer.parseInt(l2+"",16) };
                List<Integer> F_iata25_length_Command=new ArrayList<>();
                Collections.addAll(F_iata25_length_Command,F_iata25_length);
                EventBus.getDefault().post(SdkMessage.getInstance(null, 102 ,ScannerUtil.changeCodeFor4710( F_iata25_length_Command)));

                break;
            case 1008:
                Integer code_length[]={0x09,0xC6,0x04,0x00,0xff,0x18,Integer.parseInt(l1+"",16),0x19,Integer.parseInt(l2+"",16) };
                List<Integer> code_length_Command=new ArrayList<>();
                Collections.addAll(code_length_Command,code_length);
                EventBus.getDefault().post(SdkMessage.getInstance(null, 102 ,ScannerUtil.changeCodeFor4710( code_length_Command)));

                break;
            case 1009:
                Integer G_matrix25_length[]={0x09,0xC6,0x04,0x00,0xff,0x1E,Integer.parseInt(l1+"",16),0x1F,Integer.parseInt(l2+"",16) };
                List<Integer> G_matrix25_length_Command=new ArrayList<>();
                Collections.addAll(G_matrix25_length_Command,G_matrix25_length);
                EventBus.getDefault().post(SdkMessage.getInstance(null, 102 ,ScannerUtil.changeCodeFor4710( G_matrix25_length_Command)));

                break;
            case 1010:
                // Unlike the other cases, each value here follows a two-byte parameter number
                // (0xf1 and then 0x6b or 0x6c), and the frame begins with 0x11 instead of 0x09.
                Integer H_gs1_14_length[]={0x11,0xC6,0x04,0x00,0xff,0xf1,0x6b,Integer.parseInt(l1+"",16),0xf1,0x6c,Integer.parseInt(l2+"",16) };
                List<Integer> H_gs1_14_length_Command=new ArrayList<>();
                Collections.addAll(H_gs1_14_length_Command,H_gs1_14_length);
                EventBus.getDefault().post(SdkMessage.getInstance(null, 102 ,ScannerUtil.changeCodeFor4710( H_gs1_14_length_Command)));

                break;
        }
    }
    //判断是否连接上
    public boolean isRedy(){
        // Either the public connected flag or a bound UsbService counts as ready; sendCommand and
        // SendCustomLEDBeep check this before sending.
        if (connected || usbService != null) {
            return true;
        }
        return false;
    }
    //重连
    public void reConnect(){
        // Only posts an SdkMessage with code 113; it does not touch the services directly.
        EventBus.getDefault().post(SdkMessage.getInstanceString("",113,""));

    }
    //设置是否重连
    public void setReconnect(Boolean trueOrFlase){
        // commit writes synchronously, and the constructor reads this flag the next time the
        // instance is created.
        SharedPreferences sharedPreferences= main_context.getSharedPreferences("scanerSdk",Context.MODE_PRIVATE);
        sharedPreferences.edit().putBoolean("reconnect",trueOrFlase).commit();
    }
    /**
     * 0 means no mode has been chosen yet. The cases in this class are 1, 2 and 3, 4 for SPP
     * Bluetooth and 5 for BLE.
     */
    private int model=0;//模式选择值
    /**
     * With "c", sendCommand first maps the short "%..." command codes to "$BUZZ" and "$RF"
     * commands.
     */
    public  String Scanner_type="c";
    /**
     * Public flag read by isRedy together with the USB binding.
     */
    public Boolean connected=false;
    /**
     * Set by connectSppBlueTooth from the device being connected.
     */
    public String name = "";
    //模式选择
    public void setModel(int model) {
        // stopService runs before this.model is overwritten, so it sees the old mode. A value
        // outside 1 to 5 changes nothing and stops nothing.
        switch (model){
            case 1:
                stopService(model);
                this.model = model;
                break;
            case 2:
                stopService(model);
                this.model = model;
                // A new connection object is made after stopService, which has already unbound the
                // old one if the old mode was 2. Once bound, the service gets mainsdk_handler, so
                // its messages arrive in handleMessage below.
                usbConnection = new ServiceConnection() {
                    @Override
                    public void onServiceConnected(ComponentName arg0, IBinder arg1) {
                        usbService = ((UsbService.UsbBinder) arg1).getService();
                        usbService.setHandler(mainsdk_handler);
                    }
                    @Override
                    public void onServiceDisconnected(ComponentName arg0) {
                        usbService = null;
                    }
                };
                // No extras are passed, so the service is started or bound with a bare intent.
                startService(UsbService.class, usbConnection, null);
                break;
            case 5:
                stopService(model);
                this.model = model;
                break;
            case 3:
                stopService(model);
                this.model = model;
                break;
            case 4:
                stopService(model);
                this.model = model;
                break;
        }
    }
    //开启服务(USB)
    private void startService(Class<?> service, ServiceConnection serviceConnection, Bundle extras) {
        // The service is started only when UsbService reports it is not yet connected, but binding
        // always happens, so calling this twice binds twice.
        if (!UsbService.SERVICE_CONNECTED) {
            Intent startService = new Intent(main_context, service);
            if (extras != null && !extras.isEmpty()) {
                Set<String> keys = extras.keySet();
                for (String key : keys) {
                    String extra = extras.getString(key);
                    startService.putExtra(key, extra);
                }
            }
            main_context.startService(startService);
        }
        // BIND_AUTO_CREATE creates the service for the binding even if startService was skipped.
        Intent bindingIntent = new Intent(main_context, service);
        main_context.bindService(bindingIntent, serviceConnection, Context.BIND_AUTO_CREATE);
    }
    //停止服务
    private void stopService(int newModel){
        // This switches on the current (old) mode, and newModel is the mode being switched to. Only
        // an old USB mode (2) stops and unbinds UsbService. An old mode of 0, 1 or 3 posts
        // nothing.
        switch (model){
            // Trace: switching from 5 to 2 posts TRANSPORT_USBSPP and then code 104, both sticky.
            // Switching from 5 to 4 has no inner case, so only code 104 is posted. Calling
            // setModel(5) while already in mode 5 posts TRANSPORT_BTBLE and 104.
            case 2:
                switch (newModel){
                    case 1:
                        EventBus.getDefault().postSticky(SdkMessage.getInstance( SdkValue.TRANSPORT_USBHID,102,null));
                        break;
                    case 2:
                        EventBus.getDefault().postSticky(SdkMessage.getInstance(SdkValue.TRANSPORT_USBSPP,102,null));
                        break;
                    case 3:
                        EventBus.getDefault().postSticky(SdkMessage.getInstance(SdkValue.TRANSPORT_BTHID,102,null));
                        break;
                    case 5:
                        EventBus.getDefault().postSticky(SdkMessage.getInstance(SdkValue.TRANSPORT_BTBLE,102,null));

                        break;
                }

                Intent it = new Intent(main_context, UsbService.class);
                main_context.stopService(it);
                main_context.unbindService(usbConnection);
                usbService = null;
                break;
            case 5:
                switch (newModel){
                    case 1:
                        EventBus.getDefault().postSticky(SdkMessage.getInstance( SdkValue.TRANSPORT_USBHID,102,null));
                        break;
                    case 2:
                        EventBus.getDefault().postSticky(SdkMessage.getInstance(SdkValue.TRANSPORT_USBSPP,102,null));
                        break;
                    case 3:
                        EventBus.getDefault().postSticky(SdkMessage.getInstance(SdkValue.TRANSPORT_BTHID,102,null));
                        break;
                    case 5:
                        EventBus.getDefault().postSticky(SdkMessage.getInstance(SdkValue.TRANSPORT_BTBLE,102,null));
                        break;
                }
                // Code 104 follows every switch away from mode 5, whatever the new mode.
                EventBus.getDefault().postSticky(SdkMessage.getInstance("",104,null));
                break;
            case 4:
                switch (newModel){
                    case 1:
                        EventBus.getDefault().postSticky(SdkMessage.getInstance( SdkValue.TRANSPORT_USBHID,102,null));
                        break;
                    case 2:
                        EventBus.getDefault().postSticky(SdkMessage.getInstance(SdkValue.TRANSPORT_USBSPP,102,null));
                        break;
                    case 3:
                        EventBus.getDefault().postSticky(SdkMessage.getInstance(SdkValue.TRANSPORT_BTHID,102,null));
                        break;
                    case 5:
                        EventBus.getDefault().postSticky(SdkMessage.getInstance(SdkValue.TRANSPORT_BTBLE,102,null));
                        break;
                }
                // Code 103 follows every switch away from mode 4, as 104 does for mode 5.
                EventBus.getDefault().postSticky(SdkMessage.getInstance("",103,null));
                break;

        }
    }
    //添加生命周期监听
    private void addLifeListener(Activity activity){
        // Attaches mLifeListener to the Activity through a headless fragment, so the listener
        // follows that Activity's lifecycle.
        getLifeListenerFragment(activity).addLifeListener(mLifeListener);
    }
    private LifeListenerFragment getLifeListenerFragment(Activity activity){
        return getLifeListenerFragment(activity.getFragmentManager());
    }
    //获取或创建用于监听生命周期的fragment
    private LifeListenerFragment getLifeListenerFragment(FragmentManager manager){
        // The fragment is looked up by the "ds" tag, so repeated calls reuse one fragment per
        // FragmentManager. commitAllowingStateLoss lets the add go through even after state has
        // been saved.
        LifeListenerFragment fragment = (LifeListenerFragment) manager.findFragmentByTag("ds");
        if (fragment == null){
            fragment = new LifeListenerFragment();
            manager.beginTransaction().add(fragment, "ds").commitAllowingStateLoss();
        }
        return fragment;
    }
    private UsbService usbService;//服务

    private ServiceConnection usbConnection;
    /**
     * Static so that the static setFilters can register it before any instance exists. It has no
     * access to instance state.
     */
    private static final BroadcastReceiver mUsbReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            switch (intent.getAction()) {
                case "com.felhr.usbservice.USB_PERMISSION_GRANTED": // USB PERMISSION GRANTED
                    // Only a granted permission produces an event, a sticky code 105. The other
                    // USB states just show a toast.
                    EventBus.getDefault().postSticky(SdkMessage.getInstanceInt("",105,null));
                    break;
                case "com.felhr.usbservice.USB_PERMISSION_NOT_GRANTED": // USB PERMISSION NOT GRANTED
                    Toast.makeText(context, "USB Permission not granted", Toast.LENGTH_SHORT).show();
                    break;
                case "com.felhr.usbservice.NO_USB": // NO USB CONNECTED
                    Toast.makeText(context, "No USB connected", Toast.LENGTH_SHORT).show();
                    break;
                case "com.felhr.usbservice.USB_DISCONNECTED": // USB DISCONNECTED
                    Toast.makeText(context, "USB disconnected", Toast.LENGTH_SHORT).show();
                    break;
                case "com.felhr.usbservice.USB_NOT_SUPPORTED": // USB NOT SUPPORTED
                    Toast.makeText(context, "USB device not supported", Toast.LENGTH_SHORT).show();
                    break;
            }
        }
    };
    //生命周期监听
    private LifeListener mLifeListener=new LifeListener() {
        @Override
        public void onCreate(Bundle savedInstanceState) {
            Log.d("ContentValues", "onCreate");

        }

        @Override
        public void onStart() {
            Log.d("ContentValues", "onStart");

        }

        @Override
        public void onStop() {

        }

        @Override
        public void onDestroy() {
            // When the watched Activity is destroyed, discovery is cancelled and the scan receiver
            // is unregistered.
            Log.d("ContentValues", "onDestroy");
            // Clears the list from the last scan; getBlueToothList creates a new one for the next
            // scan.
            bluetoothDeviceList.clear();
            // Make sure we're not doing discovery anymore
                mBtAdapter.cancelDiscovery();
            // Unregister broadcast listener
                main_context.unregisterReceiver(mReceiver);
                mReceiver = null;
        }

        @Override
        public void onResume() {
            Log.d("ContentValues", "onResume");
        }

        @Override
        public void onPause() {
            Log.d("ContentValues", "onPause");
        }
    };
    /**
     * The single ACTION_FOUND receiver; getBlueToothList, OpenSdpService and onDestroy unregister
     * it and set it to null.
     */
    BroadcastReceiver mReceiver ;
    /**
     * The default adapter, read once when the instance is built.
     */
    BluetoothAdapter mBtAdapter = BluetoothAdapter.getDefaultAdapter();
    /**
     * Instance initializers run before the constructor body, so the reconnect check in the
     * constructor can use this. main_context must already be set by initSdk.
     */
    SharedPreferences sharedPreferences=main_context.getSharedPreferences("scanerSdk",Context.MODE_PRIVATE);
    /**
     * Bound to the looper of the thread that first calls getInstence, so delayed messages 2 and 3
     * run on that thread.
     */
    Handler mainsdk_handler=new Handler(Looper.myLooper()){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 101:
                    // Message 101 carries a byte array, which is logged and then reposted
                    // unchanged as an SdkMessage with code 101.
                    Log.d("tag", Arrays.toString((byte[]) msg.obj));
                    EventBus.getDefault().post(SdkMessage.getInstance(null,101,(byte[]) msg.obj));
                    break;
                case 102:
                    Toast.makeText(main_context, "CTS_CHANGE",
                            Toast.LENGTH_LONG).show();
                    break;
                case 103:
                    Toast.makeText(main_context, "DSR_CHANGE",
                            Toast.LENGTH_LONG).show();
                    break;
                // Messages 2 and 3 come from sendCommand with a 500 ms delay and post the final
                // trigger commands as strings.
                case 2://Scan
                    EventBus.getDefault().post(SdkMessage.getInstanceString(null,102,"%SCMD#01#"));  
                    break;
                case 3://Scan
                    EventBus.getDefault().post(SdkMessage.getInstanceString(null,102,"%SCMD#02#"));
                    break;
            }
        }
    };
    //自动连接
    public void automaticConnect(){
        // Checks only bonded devices; no scan is started here. The first device whose address
        // equals the stored "address" is passed to connectSppBlueTooth, which connects only if the
        // current mode fits the device type.
        BluetoothAdapter bluetoothAdapter=BluetoothAdapter.getDefaultAdapter();
        Set<BluetoothDevice> pairedDevices = bluetoothAdapter.getBondedDevices();

        for (BluetoothDevice device:pairedDevices
             ) {
            if (device.getAddress().equals(sharedPreferences.getString("address",""))&&device.getName().equals(device.getName())){
                connectSppBlueTooth(device);
                break;
            }
        }

    }
    //开启照明
    public  void SendIllumination(Integer brightness){
        // Appends brightness as one extra value after the illumination menu codes, through the
        // two-argument setCodeParameter.
        setCodeParameter(SdkValue.ARRAY_Illumination_Brightness,brightness);
    }
    //设置蜂鸣器提示音
    public void SendCustomLEDBeep(Integer frequency ) {
        if (isRedy()){
            // The value is offset by 48, the code of the character '0', so a frequency of 3 is
            // sent as 51, the character '3'.
            EventBus.getDefault().post(SdkMessage.getInstance(null, 102, ScannerUtil.getCommandBtye("$BUZZ#B",frequency+48)));
        }else {
            Toast.makeText(main_context, "No Bluetooth or USB connection", Toast.LENGTH_LONG).show();
        }
    }
    //操作码指令
    public void setCodeParameter(Integer[] menuCodes) {//设置条码
        // == compares array references, so only the exact SdkValue array objects take this path; a
        // copy with the same contents is sent directly.
        if(menuCodes==SdkValue.ARRAY_Level_Mode||menuCodes==SdkValue.ARRAY_Presentation_Mode){
            EventBus.getDefault().post(SdkMessage.getInstanceString(null,102,"%SCMD#00#"));//如果是情景模式还有触发模式就从切换到等级模式
            final Integer[] finalMenuCodes = menuCodes;
            // The menu codes are sent 300 ms after "%SCMD#00#", once, in onFinish.
            new CountDownTimer(300,300) {
                public void onTick(long millisUntilFinished) {
                }
                public void onFinish() {
                    List<Integer> list=new ArrayList<>(Arrays.asList(finalMenuCodes));
                    EventBus.getDefault().post(SdkMessage.getInstance(null,102,ScannerUtil.changeCodeFor4710(list)));
                }
            }.start();
        }else {
            List<Integer> list=new ArrayList<>(Arrays.asList(menuCodes));
            EventBus.getDefault().post(SdkMessage.getInstance(null,102,ScannerUtil.changeCodeFor4710(list)));

        }

    }
    /**
     * flashDuration is sent as one extra value after the menu codes in the same frame.
     */
    public void setCodeParameter(Integer[] menuCodes,Integer flashDuration) {//附加参数值
        List<Integer> list=new ArrayList<>(Arrays.asList(menuCodes));
        list.add(flashDuration);
        EventBus.getDefault().post(SdkMessage.getInstance(null,102,ScannerUtil.changeCodeFor4710(list)));

    }
    /**
     * Same framing as the one-argument setCodeParameter, but without the mode check or the delay.
     */
    public void setCodeIdCharacter(Integer[] menuCodes){
        List<Integer> list=new ArrayList<>(Arrays.asList(menuCodes));
        EventBus.getDefault().post(SdkMessage.getInstance(null,102,ScannerUtil.changeCodeFor4710(list)));
    }
    @Override
    public void sendCommand(String command){//设置指令
        // Commands that are not in the table below, or any command when Scanner_type is not "c",
        // pass through unchanged.
        boolean supported=true;
        if (Scanner_type.equals("c")){
            switch (command){
                case "%000606":
                    command="$BUZZ#1";
                    break;
                case "%000607":
                    command="$BUZZ#0";
                    break;
                case "%00060;":
                    command="$BUZZ#2";
                    break;
                case "%00060E":
                    command="$BUZZ#3";
                    break;
                // "%%01" is the only mapped command that is refused; it produces a toast naming
                // the scanner type.
                case "%%01":
                    supported=false;
                    break;
                case "%%02":
                    command="$RF#ST02";
                    break;
                case "%%03":
                    command="$RF#ST06";
                    break;
                case "%%04":
                    command="$RF#ST10";
                    break;
                case "%%05":
                    command="$RF#ST20";
                    break;
                case "%%06":
                    command="$RF#ST60";
                    break;
                case "%%07":
                    command="$RF#ST<0";
                    break;
                case "%%08":
                    command="$RF#STH0";
                    break;
                case "%%09":
                    command="$RF#ST00";
                    break;
            }
        }
        // A supported command is sent only while isRedy holds; otherwise a toast is shown and
        // nothing is posted.
        if (supported){
            if (isRedy()) {
                switch (command){
                    // Timeline for "IntervalScanner": "%SCMD#00#" at 0 ms, the level mode codes at
                    // 300 ms, then "%SCMD#01#" from handler message 2 at 500 ms. "%SCMD#02#"
                    // follows the same steps but ends with message 3.
                    case "IntervalScanner": //Scan
                        setCodeParameter(SdkValue.ARRAY_Level_Mode);
                        mainsdk_handler.sendEmptyMessageDelayed(2,500);
                        break;
                    case "%SCMD#02#": //Scan
                        setCodeParameter(SdkValue.ARRAY_Level_Mode);
                        mainsdk_handler.sendEmptyMessageDelayed(3,500);
                        break;
                    default:
                        // All other commands are turned into bytes by ScannerUtil.getCommandBtye
                        // and posted with code 102.
                        EventBus.getDefault().post(SdkMessage.getInstance(null, 102 ,ScannerUtil.getCommandBtye( command)));
                        break;
                }

            }else {
                Toast.makeText(main_context, "No Bluetooth or USB connection", Toast.LENGTH_LONG).show();
            }
        }else {
            Toast.makeText(main_context, "This function is not supported for the "+Scanner_type+" series code sweeping gun", Toast.LENGTH_LONG).show();
        }
    }
    /**
     * Modes 1 and 3 call setCodeParameter directly, so they skip sendCommand's connection check.
     * Modes 2, 4 and 5 go through sendCommand, and any other value does nothing.
     */
    public void switchTriggerMode(int mode){//切换触发模式
        switch (mode){
            case 5:
                sendCommand("%SCMD#03#");
                break;
            case 4:
                sendCommand("IntervalScanner");
                break;
            case 1:
                setCodeParameter(SdkValue.ARRAY_Level_Mode);
                break;
            case 3:
                setCodeParameter(SdkValue.ARRAY_Presentation_Mode);
                break;
            case 2:
                sendCommand("%SCMD#02#");
                break;
        }
    }
    /**
     * Type 1 stores "durationtime" and sends a command ending in D; every other type stores
     * "intervaltime" and sends one ending in I.
     */
    public void changeTimeInterval(int type,String multiple){
 //1状态时间(敏感度) 2间隔时间
        if (type==1){
            String sensitivity;
            // The value is stored before it is parsed, so a non-numeric string is saved before
            // parseDouble throws.
            sharedPreferences.edit().putString("durationtime",multiple).commit();
             // Padding is chosen from the numeric value but added to the text as given: "5" gives
             // "%SCMD#0005D", "250" gives "%SCMD#0250D", "3000" gives "%SCMD#3000D", and "5.5"
             // gives "%SCMD#0005.5D".
             if (Double.parseDouble(multiple)==0){
                 sensitivity="%SCMD#0000D";
            }else if (Double.parseDouble(multiple)<10) {
                 sensitivity = "%SCMD#000"+multiple+"D";  }
             else if (Double.parseDouble(multiple)<100) {
                 sensitivity = "%SCMD#00"+multiple+"D";  }
             else if (Double.parseDouble(multiple)<1000) {
                 sensitivity = "%SCMD#0"+multiple+"D";  }else {
                 sensitivity = "%SCMD#"+multiple+"D";
             }
            Log.d("tag",sensitivity);
            EventBus.getDefault().post(SdkMessage.getInstanceString(null,102,sensitivity));


        }else {
            String interval;
            // Same padding rule as above; for example "20" is sent as "%SCMD#0020I".
            sharedPreferences.edit().putString("intervaltime",multiple).commit();
            if (Double.parseDouble(multiple)==0){
                interval="%SCMD#0000I";
            }else if (Double.parseDouble(multiple)<10) {
                interval = "%SCMD#000"+multiple+"I";  }
            else if (Double.parseDouble(multiple)<100) {
                interval = "%SCMD#00"+multiple+"I";  }
            else if (Double.parseDouble(multiple)<1000) {
                interval = "%SCMD#0"+multiple+"I";  }else {
                interval = "%SCMD#"+multiple+"I";
            }
            EventBus.getDefault().post(SdkMessage.getInstanceString(null,102,interval));

        }

    }
    /**
     * Returns the stored text, or "3000" for type 1 and "2000" for type 2 when nothing is stored.
     * Any other type returns "", although changeTimeInterval stores under "intervaltime" for every
     * type other than 1.
     */
    public String getIntervalTime(int type){
        switch (type){
            case 1:
                return sharedPreferences.getString("durationtime","3000");
            case 2:
                return sharedPreferences.getString("intervaltime","2000");
        }
        return "";
    }

   /**
    * Returns 0 until setModel has been called with a value from 1 to 5.
    */
   public int getModel() {
       return model;
   }


    public static String getCompilerModel(){//获取编译型号
        return MODEL_STYLE;
    }
    /**
     * Checks the substrings in a fixed order and keeps the first match, so "SE4750-EX25" gives
     * "SE4750". With no match, MODEL_STYLE keeps its previous value.
     */
    public static void setCompilerModel(String model_style){//设置编译型号
        Log.d("tag",""+model_style);
        if (model_style.contains("SE4750")){
            MODEL_STYLE="SE4750";
            Log.d("tag",""+MODEL_STYLE);
        }else if (model_style.contains("NT-C06H")){
            MODEL_STYLE="NT-C06H";
        }else if (model_style.contains("EX25")){
            MODEL_STYLE="EX25";
        }else if (model_style.contains("NT280H")){
            MODEL_STYLE="NT280H";
            Log.d("tag","tag:"+MODEL_STYLE);
        }
    }

    /**
     * Reads two hex digits per byte, high digit first: "1AFF" gives 0x1A and then 0xFF, which is
     * stored as -1.
     */
    public static byte[] hexToBytes(String data) {
        int k = 0;
        // The length is halved with integer division, so a trailing odd character is ignored.
        byte[] results = new byte[data.length() / 2];
        for (int i = 0; k < results.length; ) {
            results[k] = (byte) (Character.digit(data.charAt(i++), 16) << 4);
            results[k] |= (byte) (Character.digit(data.charAt(i++), 16));
            if (results[k] > 127){
                results[k] = (byte) (results[k]-256);
            }
            k++;
        }
        return results;
    }


}
