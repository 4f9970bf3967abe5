/*
 * Holds fourteen fixed integer sequences and fourteen blocks of Korean lyric text, each picked by
 * a number from 0 to 13. getMusic stores the chosen sequence in an instance field and returns it,
 * so for an out-of-range number its result depends on earlier calls. getLyrics keeps no state and
 * falls back to an empty string. Neither lookup has to be called before the other, and both cover
 * the same range of selectors.
 */
package kr.co.velvador.entity;

/**
 * The only state an instance carries is the scale field, so callers sharing one instance see each
 * other's last selection when getMusic gets a number it does not match.
 */
public class MusicInfo {

	/**
	 * Starts null and is overwritten only by a matching branch in getMusic. It is never cleared,
	 * so it holds the most recently selected sequence, or null before any match.
	 */
	private int[] scale = null;
	
	/**
	 * Chooses one of fourteen array literals with an if-else chain on types. Each literal is built
	 * anew on every call, so a caller that edits the returned array does not change what later
	 * matching calls return. For types such as 14 or -1 no branch runs, and the method returns
	 * whatever scale already held: null on a fresh instance, or the array from the previous
	 * matching call.
	 */
	public int[] getMusic(int types){
		if(types == 0){
			// Like every branch, values lie between 1 and 8. Lengths differ per branch, from 40
			// (types 2 and 10) to 84 (types 4), and this one has 49, so loops must use length
			// rather than a fixed count.
			int tmp[] = {1, 1, 1, 1, 1, 3, 5, 5, 3, 1,
						 5, 5, 3, 5, 5, 3, 1, 1, 1, 5, 
						 5, 3, 1, 5, 5, 5, 5, 5, 3, 1,
						 5, 5, 5, 5, 5, 3, 1, 5, 5, 5,
						 6, 5, 8, 5, 8, 5, 3, 2, 1                                                             
													};
			// Storing into the field rather than returning tmp directly is what lets a later
			// out-of-range call return this same array again.
			scale = tmp;
		}else if(types == 1 ){
			int tmp[] = {5, 3, 5, 3, 5, 3, 1, 2, 3, 1,
						 8, 6, 5, 6, 8, 8, 6, 6, 5, 3,
						 2, 1, 2, 3, 3, 2, 3, 5, 6, 8,
						 8, 6, 5, 6, 5, 3, 2, 1, 5, 3,
						 5, 3, 5, 3, 1, 2, 3, 1, 8, 6,
						 5, 6, 8, 8, 6, 6, 5, 3, 2, 1,
						 2, 3, 3, 2, 3, 5, 6, 8, 8, 6,
						 5, 6, 5, 3, 2, 1                                        
						};
			scale = tmp;
		}else if(types == 2 ){
			// The 40 entries are two identical 20-value halves.
			int tmp[] = {1, 3, 5, 1, 3, 5, 6, 6, 6, 5, 
						 4, 4, 4, 3, 3, 3, 2, 2, 2, 1,
						 1, 3, 5, 1, 3, 5, 6, 6, 6, 5,
						 4, 4, 4, 3, 3, 3, 2, 2, 2, 1                                        
						};
			scale = tmp;
		}else if(types == 3 ){
			int tmp[] = {1, 1, 1, 2, 3, 3, 4, 3, 2, 1,
						 1, 1, 2, 3, 4, 4, 4, 3, 2, 1,
						 1, 1, 2, 3, 3, 4, 4, 4, 3, 2,
						 2, 5, 4, 2, 1, 2, 2, 2, 2, 5,
						 5, 4, 3, 2, 2, 2, 2, 2, 5, 5,
						 5, 4, 3, 2, 1                                      
						};
			scale = tmp;
		}else if(types == 4 ){
			int tmp[] = {1, 2, 3, 3, 4, 3, 2, 2, 3, 4,
						 4, 5, 4, 3, 3, 4, 5, 5, 8, 6,
						 5, 5, 1, 2, 3, 3, 2, 1, 1, 2,
						 3, 3, 4, 3, 2, 2, 3, 4, 4, 5,
						 4, 3, 3, 4, 5, 5, 8, 6, 5, 5,
						 1, 2, 3, 3, 2, 1, 1, 2, 3, 3,
						 4, 3, 2, 2, 3, 4, 4, 5, 4, 3,
						 3, 4, 5, 5, 8, 6, 5, 5, 1, 2,
						 3, 3, 2, 1                                     
						};
			scale = tmp;
		}else if(types == 5){
			int tmp[] = {5, 3, 3, 5, 3, 1, 2, 3, 2, 1,
						 3, 5, 8, 5, 8, 5, 8, 5, 3, 5,
						 2, 4, 3, 2, 1, 5, 3, 3, 5, 3,
						 1, 2, 3, 2, 1, 3, 5, 8, 5, 8,
						 5, 8, 5, 3, 5, 2, 4, 3, 2, 1                                         
						};
			scale = tmp;
		}else if(types == 6){
			int tmp[] = {5, 5, 5, 4, 3, 4, 5, 4, 4, 4, 
						 3, 2, 3, 4, 3, 3, 3, 4, 4, 4, 
			             5, 5, 5, 5, 6, 5, 5, 6, 5, 5, 
			             6, 5, 5, 4, 3, 2, 1, 5, 5, 5, 
			             4, 3, 4, 5, 4, 4, 4, 3, 2, 3, 
			             4, 3, 3, 3, 4, 4, 4, 5, 5, 5, 
			             5, 6, 5, 5, 6, 5, 5, 6, 5, 5, 
			             4, 3, 2, 1                                      
						};
			scale = tmp;
		}else if(types == 7){
			int tmp[] = {5, 5, 4, 3, 3, 3, 2, 3, 4, 5,
						 3, 4, 4, 4, 3, 2, 2, 6, 5, 5, 
						 3, 2, 1, 2, 2, 2, 2, 3, 3, 3, 
						 3, 5, 5, 3, 6, 5, 8, 6, 8, 6, 
						 5, 3, 1, 2, 1, 2, 3, 6, 5, 6, 
						 6, 5, 8, 6, 5, 3, 2, 2, 2, 3,  
						 1                                         
						};
			scale = tmp;
		}else if(types == 8){
			int tmp[] = {3, 5, 3, 5, 1, 1, 1, 3, 5, 3,
						 5, 2, 2, 2, 3, 5, 3, 5, 4, 4, 
						 4, 4, 4, 3, 3, 2, 2, 1, 4, 6, 
						 5, 6, 5, 3, 4, 3, 2, 3, 4, 2,
						 3, 2, 3, 5, 6, 6, 6, 6, 6, 8,
						 8, 5, 5, 8, 8                                          
						};
			scale = tmp;
		}else if(types == 9){
			int tmp[] = {1, 1, 5, 5, 6, 6, 5, 4, 4, 3, 
						 3, 2, 2, 1, 5, 5, 4, 4, 3, 3, 
						 2, 5, 5, 4, 4, 3, 3, 2, 1, 1,
						 5, 5, 6, 6, 5, 4, 4, 3, 3, 2, 
						 2, 1                                        
						};
			scale = tmp;
		}else if(types == 10){
			int tmp[] = {3, 1, 2, 3, 5, 2, 2, 2, 3, 1,
						 2, 3, 5, 6, 6, 6, 8, 7, 6, 5,
						 8, 7, 6, 5, 3, 1, 2, 3, 5, 2,
						 2, 2, 3, 1, 2, 3, 5, 6, 7, 8                                      
						};
			scale = tmp;
		}else if(types == 11){
			int tmp[] = {5, 5, 3, 2, 1, 3, 5, 6, 6, 4, 
						 6, 5, 8, 8, 6, 8, 6, 5, 3, 6, 
						 5, 6, 3, 2, 1, 5, 5, 3, 2, 1, 
						 3, 5, 6, 6, 4, 6, 5, 8, 8, 6,
						 8, 6, 5, 3, 6, 5, 6, 3, 2, 1                                       
						};
			scale = tmp;
		}else if(types == 12){
			int tmp[] = {5, 5, 6, 6, 5, 5, 3, 5, 5, 3,
						 3, 2, 5, 5, 6, 6, 5, 5, 3, 5, 
						 3, 2, 3, 1, 5, 5, 6, 6, 5, 5,
						 3, 5, 5, 3, 3, 2, 5, 5, 6, 6,
						 5, 5, 3, 5, 3, 2, 3, 1                                        
						};
			scale = tmp;
		}else if(types == 13){
			int tmp[] = {1, 3, 5, 5, 5, 3, 4, 5, 3, 1,
						 1, 8, 7, 8, 6, 5, 6, 5, 3, 8, 
						 7, 8, 6, 5, 6, 5, 3, 6, 6, 5, 
						 5, 3, 3, 5, 5, 2, 1, 2, 3, 1,
						 1, 1, 3, 5, 5, 5, 3, 4, 5, 3,
						 1, 1, 8, 7, 8, 6, 5, 6, 5, 3, 
						 8, 7, 8, 6, 5, 6, 5, 3, 6, 6, 
						 5, 5, 3, 3, 5, 5, 2, 1, 2, 3,
						 1, 1                                              
						};
			scale = tmp;
		}
		
		// Every path ends here, and scale is null only if no call on this instance has matched 0
		// to 13.
		return scale;
	}
	
	/**
	 * Selects a lyric block by index 0 to 13 through the same kind of if-else chain, without
	 * touching any field.
	 */
	public String getLyrics(int index){
		// This empty string is the result for any index outside 0 to 13, so callers get a non-null
		// value but must treat empty as unmatched.
		String strs = "";
		
		if(index == 0){
			// Lines within a block are joined by single newlines. Blocks such as index 1 separate
			// groups with "\n\n", so splitting on "\n" yields an empty line there.
			strs = "곰 세마리가 한 집에 있어 아빠곰 엄마곰 애기곰\n"
					+ "아빠곰은 뚱뚱해 엄마곰은 날씬해\n"
					+ "애기곰은 너무 귀여워 히쭉 히쭉 잘한다";
		}else if(index == 1){
			strs = "한겨울에 밀짚모자 꼬마 눈사람\n"
					+ "눈썹이 우습구나 코도 - 비뚤고\n"
					+ "거울을 보여줄까 꼬마 눈사람\n\n"
					+ "하루종일 우두커니 꼬마 눈사람\n"
					+ "무엇을 생각하고 혼자 - 섰느냐\n"
					+ "집으로 들어갈까 꼬마 눈사람";
		}else if(index == 2){
			strs = "무엇이 무엇이 똑 같은가\n"
					+ "젓가락 두짝이 똑 같아요\n\n"
					+ "무엇이 무엇이 똑 같은가\n"
					+ "윷가락 네짝이 똑 같아요";
		}else if(index == 3){
			strs = "유리창에 예쁜 은구슬 쪼로로로롱 쪼로로로롱\n"
					+ "떼굴떼굴굴러 어디로갈까 예쁜 은구슬\n"
					+ "떼굴떼굴떼굴 쪼로롱 떼굴떼굴떼굴 쪼로로로롱";
		}else if(index == 4){
			strs = "사과같은 내 얼굴 예쁘기도 하구나\n"
					+ "눈도반짝 코도반짝 입도반짝 반짝\n\n"
					+ "오이같은 내 얼굴 길-기도 하구나\n"
					+ "눈도길쭉 귀도길쭉 코도길쭉 길쭉\n\n"
					+ "호박같은 내얼굴 우습기도 하구나\n"
					+ "눈도둥글 귀도둥글 입도둥글 둥글";
		}else if(index == 5){
			strs = "산토끼 토끼야 어디를 가느냐\n"
					+ "깡충깡충 뛰면서 어디를 가느냐\n\n"
					+ "산고개 고개를 나 혼자 넘어서\n"
					+ "토실토실 알밤을 주워 - 올 테야";
		}else if(index == 6){
			strs = "씨씨씨를 뿌리고 꼭꼭 물을주었죠\n"
					+ "하룻밤 이틀밤 쉿쉿쉿 뽀드득 뽀드득\n"
					+ "뽀드득 싹이 났어요\n\n"
					+ "싹싹싹이 났어요 또또 물을주었죠\n"
					+ "하루밤 이틀밤 어어어 뽀로롱 뽀로롱\n"
					+ "뽀로롱 꽃이 폈어요";
		}else if(index == 7){
			strs = "이슬비 내리는 이른아침에 우산셋이 나란히\n"
					+ "걸어갑니다 파란우산 깜장우산 찢어진우산\n"
					+ "좁다란 학교길에 우산-세개가\n"
					+ "이마를 마주대고 걸어갑니다";
		}else if(index == 8){
			strs = "삐약 삐약 병아리 음매 음매 송아지\n"
					+ "따당 따당 사냥꾼 뒤뚱 뒤뚱 물오리\n"
					+ "푸푸 개 - 구리 - 집게집게 집게 가- -재-\n"
					+ "푸르르르르 르르 물풀 소라";
		}else if(index == 9){
			strs = "반짝 반짝 작은별 아름답게\n"
					+ "비치네 동쪽 하늘에서도\n"
					+ "서쪽 하늘에서도 반짝 반짝\n"
					+ "작은별 아름답게 비치네";
		}else if(index == 10){
			strs = "잠자리 날아 다니다 장다리 꽃에 앉았다\n"
					+ "살 금 살 금 바 둑 이 가\n"
					+ "잡다가 놓쳐 버렸다 짖다가 날려 버렸다";
		}else if(index == 11){
			strs = "태극기가 바람에 펄럭입니다\n"
					+ "하늘높이 아름답게 펄럭입니다\n\n"
					+ "태극기가 힘차게 펄럭입니다\n"
					+ "마을마다 집집마다 펄럭입니다";
		}else if(index == 12){
			strs = "학교종이 땡땡땡 어서모이자\n"
					+ "선생님이 우리를 기다리신다\n\n"
					+ "학교종이 땡땡땡 어서모이자\n"
					+ "사이좋게 오늘도 공부잘하자";
		}else if(index == 13){
			strs = "햇볕은 쨍쨍 모래알은 반짝\n"
					+ "모래알로 떡해놓고 조약돌로 소반지어\n"
					+ "언니누나 모셔다가 맛있게도 냠냠\n\n"
					+ "햇볕은 쨍쨍 모래알은 반짝\n"
					+ "호미들고 괭이메고 뻗어가는 메를 캐어\n"
					+ "엄마아빠 모셔다가 맛있게도 냠냠";
		}
		
		// Each block is one string, and none ends with a trailing newline.
		return strs;
	}
	
}
